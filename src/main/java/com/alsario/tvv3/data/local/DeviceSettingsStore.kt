/*
 * The device's player settings store that the player settings screen is built with
 * (SwitchingProvider2 case 21). No caller reads a member yet, so it holds the application context
 * its settings live under.
 */
package com.alsario.tvv3.data.local

import android.content.Context

class DeviceSettingsStore(val context: Context)
