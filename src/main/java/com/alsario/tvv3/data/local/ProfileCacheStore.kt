/*
 * The profile cache store that the profile editor is built with (SwitchingProvider2 case 28). No
 * caller reads a member yet, so it holds the application context its cache lives under.
 */
package com.alsario.tvv3.data.local

import android.content.Context

class ProfileCacheStore(val context: Context)
