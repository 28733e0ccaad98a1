/*
 * Sends one submit or confirm PIN call for idValue through the sync service. The matching progress
 * flag in the view model stays raised while the call runs, and the Result is then handed to
 * onResult.
 */
package app.profile2

internal class PinVerificationCoroutine(
    private val viewModel: ProfilePinViewModel,
    private val idValue: Int,
    private val pin: String,
    private val onResult: (Result<Unit>) -> Unit
) {
    suspend fun verify() {
        val pinSubmitting = this.viewModel.pinSubmitting
        pinSubmitting.value = true
        val result = this.viewModel.profileSyncService.submitPin(this.idValue, this.pin)
        // The flag is cleared before onResult runs, so the callback already sees pinSubmitting as
        // false.
        pinSubmitting.value = false
        this.onResult.invoke(result)
    }

    suspend fun confirm() {
        val pinConfirming = this.viewModel.pinConfirming
        pinConfirming.value = true
        val result = this.viewModel.profileSyncService.confirmPin(this.idValue, this.pin)
        pinConfirming.value = false
        this.onResult.invoke(result)
    }
}
