package app.device

/** EmulatorDetector holds the device id (getDeviceId) and its session cache (prefs). */
typealias DeviceIdentifierManager = EmulatorDetector
