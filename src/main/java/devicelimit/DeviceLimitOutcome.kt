package devicelimit

import com.selvemex.tv.domain.model.DeviceInfo

/** The next step DeviceLimitHandler picks when the account's device limit is reached. */
sealed interface DeviceLimitOutcome

/** The account lists no devices: register this one. */
object RegisterCurrentDevice : DeviceLimitOutcome

/** This device is already one of the account's devices. */
object AlreadyRegistered : DeviceLimitOutcome

/** The user picks which of these devices gives up its slot. */
data class DeviceSelectionRequired(val devices: List<DeviceInfo>) : DeviceLimitOutcome

/** The device list could not be read. */
data class DeviceLimitError(val message: String) : DeviceLimitOutcome
