/*
 * Sends a text value to the view model as a server pick (kind 0), a username (kind 1) or a
 * password (any other kind), and in every case then sets expanded to false.
 */
package app.vpn2

import app.slots.d1_2

/**
 * Applies a picked server or an edited credential and collapses the field.
 */
class VpnFieldUpdateHandler(
    val viewModel: VpnViewModel,
    val expanded: d1_2<Any?>,
    val kind: Int,
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        when (kind) {
            0 -> {
                viewModel.onAction(SelectServerAction(value))
                expanded.value = false
            }
            1 -> {
                viewModel.onAction(SetUsernameAction(value))
                expanded.value = false
            }
            else -> {
                viewModel.onAction(SetPasswordAction(value))
                expanded.value = false
            }
        }
    }
}
