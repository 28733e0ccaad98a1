/*
 * Drives a TV device-link and account screen. It exposes form, link, device-list, branding and
 * session state as StateFlows, and it reacts to the stored auth session by registering this device
 * once an access token exists and no device token does. Registration sends the device id, name and
 * link code. A failure that looks like a device-limit conflict loads the account's device list
 * into the form state instead of throwing. Link-status polling runs in a single tracked job, and
 * link or retry work first cancels and joins earlier jobs. HTTP error bodies become user-facing
 * messages by reading JSON fields, with a string-resource fallback.
 */
package app.account

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.R
import app.detail.CoroutineTask2
import com.alsario.tvv3.alsario.AlsaRioDeviceLinkRequestDto
import com.alsario.tvv3.alsario.AlsaRioDeviceLinkStatusResponseDto
import com.alsario.tvv3.alsario.AlsaRioDeviceRegistrationRequestDto
import com.alsario.tvv3.alsario.AlsaRioLoginResponseDto
import com.selvemex.contract.LoginRequest
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * In the shown code, context is used only for string resources and date formatting.
 * brandingManager is not kept as a field; only its flow and scope are used during construction.
 */
class DeviceLinkViewModel(
    val api: ApiService,
    private val authStore: AuthStore,
    val signOutCoordinator: LogoutCoordinator,
    private val deviceIdentity: DeviceIdentity,
    val context: Context,
    brandingManager: BrandingManager
) : ViewModel() {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    /**
     * Collecting this flow sets loading to true on start and to false on each session emission.
     * WhileSubscribed(5_000L) keeps the upstream alive for five seconds after the last collector
     * leaves, and an empty session is the value until the first emission.
     */
    val session = authStore.localRepository
        .onEach { _loading.value = false }
        .onStart { _loading.value = true }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = AlsaRioAuthSession()
        )
    /**
     * Seeded from DeviceIdentity so the link code and pin can be shown before any network call;
     * refreshLinkStatus and retryDeviceLink later overwrite these same fields.
     */
    private val _formState = MutableStateFlow(
        LoginUiState(
            deviceId = deviceIdentity.getDeviceId(),
            deviceName = deviceIdentity.deviceModelName(),
            shortDeviceCode = deviceIdentity.getLinkCode(),
            devicePin = deviceIdentity.getLinkPin()
        )
    )
    val formStateFlow: StateFlow<LoginUiState> = _formState.asStateFlow()
    private val _deviceLinkState = MutableStateFlow(ForgotPasswordUiState())
    val deviceLinkStateFlow: StateFlow<ForgotPasswordUiState> = _deviceLinkState.asStateFlow()
    /** The same flow under the name the merged actions write (kh.e1_2 for the Java ones). */
    @JvmField val deviceLinkState: kh.e1_2 = kh.e1_2.of(_deviceLinkState)
    /**
     * Branding is mapped to UI state and shared the same way as session, and the fixed app name is
     * shown until the first branding emission.
     */
    val brandingState = brandingManager.branding
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = BrandingUiState(appName = "SelveMex")
        )
    private val _devicesState = MutableStateFlow(AccountSettingsUiState())
    val devicesStateFlow: StateFlow<AccountSettingsUiState> = _devicesState.asStateFlow()
    val devicesState: MutableStateFlow<AccountSettingsUiState> get() = _devicesState
    /**
     * Holds at most one polling job: startDeviceLinkPolling and awaitLinkJob replace or clear it,
     * and onCleared cancels it.
     */
    private var linkJob: Job? = null
    private var loginJob: Job? = null
    private var linkLoginRegistering = false
    /**
     * Construction starts three things: a branding refresh on the branding manager's own scope, a
     * collector that reruns registration on every session emission, and a non-forced link refresh.
     * Because the init collector stays subscribed, the session upstream stays active for the life
     * of the view model.
     */
    init {
        brandingManager.scope.launch { brandingManager.refreshBranding() }
        viewModelScope.launch { session.collect { registerDeviceIfNeeded() } }
        viewModelScope.launch { refreshLinkStatus(false) }
    }
    /**
     * Editing a credential clears the last error so a stale message does not linger; setDeviceName
     * also clears the device-limit message.
     */
    fun setEmail(value: String) = _formState.update { it.copy(username = value, error = null) }
    fun setPassword(value: String) = _formState.update { it.copy(password = value, error = null) }
    fun setDeviceName(value: String) = _formState.update { it.copy(deviceName = value, error = null, deviceLimitError = null) }
    /**
     * With resetToken false, a call made while a token exists and polling is running or the status
     * is pending changes nothing. With true, the current link job is cancelled and joined before
     * the identity values are written and the status goes back to pending.
     */
    fun refreshLinkStatus(resetToken: Boolean) {
        val currentState = _formState.value
        // A running or pending link request is kept unless a reset is forced.
        if (!resetToken && currentState.codeRequestToken.isNotBlank() &&
            (currentState.isCodePolling || currentState.codeStatus == "pending")
        ) {
            return
        }
        // Identity values are read before the launch, so the coroutine writes the values as they
        // were at the time of the call.
        val deviceId = deviceIdentity.getDeviceId()
        val deviceName = deviceIdentity.deviceModelName()
        val linkCode = deviceIdentity.getLinkCode()
        val linkPin = deviceIdentity.getLinkPin()
        viewModelScope.launch {
            awaitLinkJob()
            // The link is requested for this device's code and pin; the reply's request token is
            // what the status polls (the device's own code when the request fails).
            val link = runCatching {
                api.requestDeviceLink(AlsaRioDeviceLinkRequestDto(deviceId, deviceName, linkCode = linkCode, pin = linkPin)).body()
            }.getOrNull()
            _formState.update {
                it.copy(
                    deviceId = deviceId,
                    deviceName = deviceName,
                    shortDeviceCode = link?.linkCode ?: linkCode,
                    devicePin = link?.pin ?: linkPin,
                    codeRequestToken = link?.requestToken.orEmpty(),
                    codeStatus = "pending"
                )
            }
            // Polling starts only after the old job has been joined, so the previous poller has
            // finished before a new one is launched.
            startDeviceLinkPolling(link?.requestToken ?: linkCode)
        }
    }
    /**
     * Trimmed username and password must both be non-blank; otherwise a localized error is set and
     * no request is made. A blank device name falls back to the model name. A successful reply is
     * saved as the session; a failed one or a thrown exception resets isLoading and shows its
     * message.
     */
    fun signIn() {
        val current = _formState.value
        val username = current.username.trim()
        val password = current.password.trim()
        if (username.isBlank() || password.isBlank()) {
            _formState.update { it.copy(error = context.getString(R.string.auth_error_enter_credentials)) }
            return
        }
        val deviceName = current.deviceName.trim().ifBlank { deviceIdentity.deviceModelName() }
        viewModelScope.launch {
            _formState.update { it.copy(isLoading = true, error = null) }
            runCatching { api.login(LoginRequest(username, password, deviceName = deviceName)) }
                .mapCatching { response ->
                    // The session is saved from the reply; registration follows from the session
                    // collector once the access token is stored.
                    val raw = response.raw()
                    val body = response.body()
                    if (!raw.isSuccessful || body == null) {
                        throw IllegalStateException(errorMessage(response.errorBody()?.string(), raw.code, raw.message))
                    }
                    authStore.saveLogin(body, username, deviceIdentity.getDeviceId(), deviceName)
                    _formState.update { it.copy(password = "", isLoading = false, error = null) }
                }
                .onFailure { error -> _formState.update { it.copy(isLoading = false, error = error.message) } }
        }
    }
    /**
     * The isCodeLoading flag turns repeated calls into no-ops until the launched coroutine clears
     * it, after loginJob has been cancelled and joined.
     */
    fun retryDeviceLink() {
        if (_formState.value.isCodeLoading) {
            return
        }
        val deviceId = deviceIdentity.getDeviceId()
        val linkCode = deviceIdentity.getLinkCode()
        val linkPin = deviceIdentity.getLinkPin()
        viewModelScope.launch {
            _formState.update { it.copy(isCodeLoading = true) }
            awaitLoginJob()
            _formState.update {
                it.copy(deviceId = deviceId, shortDeviceCode = linkCode, devicePin = linkPin, isCodeLoading = false)
            }
        }
    }
    fun loadAccountData() {
        if (!session.value.hasAccessToken) {
            return
        }
        viewModelScope.launch {
            loadUserDevices()
        }
    }
    override fun onCleared() {
        linkJob?.cancel()
        linkJob = null
    }
    /**
     * Four guards end the call: no access token, an existing device token, a device-link login
     * that registers the device itself, or a device limit already reached. The last guard stops
     * every session emission from retrying after a limit.
     * The name comes from the form field first, then the session's non-blank deviceName, then the
     * model name; for example, a form value of "  " and a session name of "Living Room" gives
     * "Living Room".
     */
    fun registerDeviceIfNeeded() {
        val currentSession = session.value
        if (!currentSession.hasAccessToken || currentSession.hasDeviceToken) {
            return
        }
        if (linkLoginRegistering) {
            return
        }
        if (_formState.value.showDeviceLimit) {
            return
        }
        val deviceName = _formState.value.deviceName.trim().ifBlank {
            currentSession.deviceName?.takeIf { it.isNotBlank() } ?: deviceIdentity.deviceModelName()
        }
        viewModelScope.launch {
            runCatching { registerDevice(deviceName) }
                .onFailure { error -> _formState.update { it.copy(error = error.message) } }
        }
    }
    /**
     * Returns true after a successful reply whose body has success set, storing any non-blank
     * token with its expiry and marking the device registered. Returns false after loading the
     * device list when the failure is a device-limit case, and throws IllegalStateException with
     * the message for any other failure.
     */
    suspend fun registerDevice(
        deviceName: String
    ): Boolean {
        val response = api.registerDevice(
            AlsaRioDeviceRegistrationRequestDto(
                deviceId = deviceIdentity.getDeviceId(),
                deviceName = deviceName,
                macAddress = deviceIdentity.getLinkCode()
            )
        )
        val body = response.body()
        val raw = response.raw()
        if (!raw.isSuccessful || body == null || !body.success) {
            // On a 2xx reply the body's own message is preferred; on an error status the error
            // body is parsed by errorMessage.
            val message = if (raw.isSuccessful) {
                body?.message ?: context.getString(R.string.auth_error_http_fallback, raw.code, raw.message)
            } else {
                errorMessage(response.errorBody()?.string(), raw.code, raw.message)
            }
            // Matching runs on the lowercased message, so "Device Limit reached" matches "device
            // limit"; a 409 status matches whatever the text says.
            val normalized = message.lowercase(Locale.ROOT)
            // A conflict or a limit message means the account has no free device slot.
            if (raw.code == 409 ||
                normalized.contains("device_limit") ||
                normalized.contains("device limit") ||
                normalized.contains("limit exceeded")
            ) {
                loadUserDevices(message)
                return false
            }
            throw IllegalStateException(message)
        }
        // A null or blank token skips the token save, but the device is still recorded as
        // registered.
        body.token?.takeIf { it.isNotBlank() }?.let { token ->
            authStore.saveDeviceToken(token, body.expiresIn, null)
        }
        authStore.writeDeviceRegistered()
        return true
    }
    /**
     * Both outcomes set showDeviceLimit to true and clear the loading flag, so the screen
     * switches to the device list. On an HTTP failure the list is emptied, maxDevices is kept, and
     * the parsed error replaces the passed one.
     */
    suspend fun loadUserDevices(error: String? = null) {
        val currentDeviceId = deviceIdentity.getDeviceId()
        val response = api.getUserDevices()
        val raw = response.raw()
        if (!raw.isSuccessful) {
            val message = errorMessage(response.errorBody()?.string(), raw.code, raw.message)
            _formState.update {
                it.copy(
                    isRemovingDevice = false,
                    showDeviceLimit = true,
                    deviceLimitDevices = emptyList(),
                    deviceLimitMaxDevices = it.deviceLimitMaxDevices,
                    deviceLimitError = message
                )
            }
            return
        }
        val body = response.body()
        // Devices without a usable id are dropped. The id falls back from deviceId to the numeric
        // id as text, the name to a localized unknown label, and the timestamp from lastActive to
        // createdAt; current marks the entry whose id equals this device's id.
        val devices = body?.devices.orEmpty()
            .mapNotNull { device ->
                val deviceId = device.deviceId ?: device.id?.toString()
                if (deviceId.isNullOrBlank()) null else ManagedDeviceUi(
                    id = deviceId,
                    name = device.deviceName?.takeIf { it.isNotBlank() }
                        ?: context.getString(R.string.account_unknown_device),
                    lastActive = formatTimestamp(device.lastActive ?: device.createdAt),
                    isCurrentDevice = deviceId == currentDeviceId,
                    isStreaming = false
                )
            }
        _formState.update {
            it.copy(
                isRemovingDevice = false,
                showDeviceLimit = true,
                deviceLimitDevices = devices,
                deviceLimitMaxDevices = body?.maxDevices,
                deviceLimitError = error
            )
        }
    }
    /**
     * A blank code starts nothing and leaves any existing job running. The job is the link-status
     * poller (CoroutineTask2 kind 21): it polls until the link completes, the session is signed in
     * or three polls in a row fail, and a linked status saves its session through completeLogin.
     */
    private fun startDeviceLinkPolling(linkCode: String) {
        if (linkCode.isBlank()) {
            return
        }
        linkJob?.cancel()
        linkJob = null
        linkJob = viewModelScope.launch(block = CoroutineTask2(21, this, linkCode, null) as suspend CoroutineScope.() -> Unit)
    }
    /**
     * cancelAndJoin waits until the old job has finished, unlike the plain cancel used in
     * startDeviceLinkPolling and onCleared.
     */
    private suspend fun awaitLinkJob() {
        linkJob?.cancelAndJoin()
        linkJob = null
    }
    private suspend fun awaitLoginJob() {
        loginJob?.cancelAndJoin()
        loginJob = null
    }
    /**
     * A non-2xx reply throws with the parsed error message and a null body throws with a localized
     * message, so callers get either a status DTO or an exception.
     */
    private suspend fun pollDeviceLinkStatus(linkCode: String): AlsaRioDeviceLinkStatusResponseDto {
        val response = api.getDeviceLinkStatus(linkCode)
        val raw = response.raw()
        if (!raw.isSuccessful) {
            throw IllegalStateException(errorMessage(response.errorBody()?.string(), raw.code, raw.message))
        }
        return response.body() ?: throw IllegalStateException(context.getString(R.string.auth_error_invalid_device_link_status_response))
    }
    /**
     * Order matters here: the sign-out coordinator is prepared for the user id before the login is
     * saved, then the link token is confirmed, and only then is the device registered, so
     * registration runs after the login has been saved.
     */
    private suspend fun completeLogin(
        response: AlsaRioLoginResponseDto,
        linkCode: String,
        linkToken: String?
    ) {
        val deviceId = deviceIdentity.getDeviceId()
        val deviceName = _formState.value.deviceName.trim().ifBlank { deviceIdentity.deviceModelName() }
        signOutCoordinator.prepareForUser(response.user?.id)
        linkLoginRegistering = true
        val registered = try {
            authStore.saveAlsaRioLogin(response, response.user?.email.orEmpty(), deviceId, deviceName)
            if (!linkToken.isNullOrBlank()) {
                // Up to three confirmation attempts with a growing pause; failures are ignored.
                for (attempt in 0 until 3) {
                    val confirmed = runCatching {
                        api.getDeviceLinkStatus(linkCode, deliveryAckToken = linkToken).isSuccessful
                    }.getOrDefault(false)
                    if (confirmed) {
                        break
                    }
                    // Pauses are (attempt + 1) * 250 ms: 250 ms after the first failure, 500 ms after
                    // the second and none after the third; a thrown exception counts as not confirmed.
                    if (attempt < 2) {
                        delay((attempt + 1) * 250L)
                    }
                }
            }
            registerDevice(deviceName)
        } finally {
            linkLoginRegistering = false
        }
        // Both branches mark the link as linked and stop submitting and polling, but only a
        // successful registration also clears the password and the code error. A registration
        // failure that is not a device limit throws out of this method before either update.
        if (registered) {
            _formState.update {
                it.copy(
                    password = "",
                    codeStatus = "linked",
                    isLoading = false,
                    isCodePolling = false,
                    codeError = null
                )
            }
        } else {
            _formState.update { it.copy(codeStatus = "linked", isLoading = false, isCodePolling = false) }
        }
        linkJob?.cancel()
        linkJob = null
    }
    /**
     * Tries an offset date-time first, then a UTC instant. Text that neither parser accepts is
     * returned as given, and null or blank input gives a localized unknown label.
     */
    fun formatTimestamp(value: String?): String {
        if (value.isNullOrBlank()) {
            return context.getString(R.string.auth_unknown_value)
        }
        val epochMillis = runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
            ?: return value
        return DateUtils.formatDateTime(
            context,
            epochMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
        )
    }
    /**
     * The first of message, details and error that is non-blank and not the literal text null
     * wins. A body that is not a JSON object leaves payload null and falls through to the HTTP
     * fallback with the code and reason. For example, {"details":"x","message":"y"} yields y.
     */
    fun errorMessage(body: String?, code: Int, message: String): String {
        if (body.isNullOrBlank()) {
            return context.getString(R.string.auth_error_http_fallback, code, message)
        }
        val payload = runCatching { JSONObject(body) }.getOrNull()
        val extracted = listOf("message", "details", "error")
            .asSequence()
            .mapNotNull { field -> payload?.optString(field)?.takeIf { value -> value.isNotBlank() && value != "null" } }
            .firstOrNull()
        return extracted ?: context.getString(R.string.auth_error_http_fallback, code, message)
    }

    /** The form state under the name the link-status tasks (CoroutineTask2 kinds 20, 21) update it by. */
    val uiState: MutableStateFlow<LoginUiState>
        get() = _formState

    /** The link-status steps in the static form the link-status tasks call. */
    companion object {
        @JvmStatic
        suspend fun fetchLinkStatus(viewModel: DeviceLinkViewModel, linkCode: String): AlsaRioDeviceLinkStatusResponseDto =
            viewModel.pollDeviceLinkStatus(linkCode)

        @JvmStatic
        suspend fun completeLink(
            viewModel: DeviceLinkViewModel,
            response: AlsaRioLoginResponseDto,
            linkCode: String,
            linkToken: String?,
        ) = viewModel.completeLogin(response, linkCode, linkToken)

        @JvmStatic
        fun startPolling(viewModel: DeviceLinkViewModel, linkCode: String) = viewModel.startDeviceLinkPolling(linkCode)
    }
}
