/*
 * Holds the remote screen's state: the typed input, the entries offered, the value being sent,
 * and the loading, result and error fields. SuspendTask kind 5 submits an entry and kind 6 sends
 * the once-a-minute heartbeat through [api].
 */
package remote

import android.content.Context
import androidx.lifecycle.ViewModel
import app.error.ErrorMessages
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/** One entry the remote screen offers. */
data class RemoteItem(val id: String, val label: String)

data class RemoteUiState(
    val inputText: String = "",
    val entries: List<RemoteItem> = emptyList(),
    val selectedValue: String? = null,
    val isLoading: Boolean = false,
    val pendingResult: String? = null,
    val isConfirmed: Boolean = false,
    val errorMessage: String? = null,
)

/** The remote endpoints the screen calls. */
interface RemoteApi {
    @POST("remote/items/{id}/submit")
    suspend fun submit(@Path("id") id: String): Response<ResponseBody>

    @POST("remote/heartbeat")
    suspend fun heartbeat(): Response<Unit>
}

class RemoteViewModel(val api: RemoteApi, val context: Context) : ViewModel() {
    val state = MutableStateFlow(RemoteUiState())

    /**
     * The message of the server's JSON error body when it names a known error, else the message
     * for the HTTP status; [message] (the status text) is not shown to the user.
     */
    fun errorMessage(body: String?, code: Int, message: String): String =
        ErrorMessages.messageFromJsonBody(context, body) ?: ErrorMessages.messageForHttpStatus(context, code)

    /** True while [value] is still the selected value, so a reply to an older request is ignored. */
    fun complete(value: String): Boolean = state.value.selectedValue == value
}
