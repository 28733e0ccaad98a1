/*
 * Describes one listed device, flagging whether it is this device or currently streaming.
 */
package app.account

data class AlsaRioManagedDeviceUi(
    val id: String,
    val name: String,
    val lastActive: String,
    val isCurrentDevice: Boolean,
    val isStreaming: Boolean
)
