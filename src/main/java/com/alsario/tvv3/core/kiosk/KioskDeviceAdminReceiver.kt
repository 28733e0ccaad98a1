package com.alsario.tvv3.core.kiosk

import android.app.admin.DeviceAdminReceiver

/** Manifest receiver target used when the app is managed as a device owner. */
class KioskDeviceAdminReceiver : DeviceAdminReceiver()
