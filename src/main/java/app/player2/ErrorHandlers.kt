/*
 * Turns playback failures into player UI state for PlayerViewModel2. Most entry points first call
 * PlayerUtils.haltPlayback, then write mutableUiState through update, either via showErrorMessage, which
 * clears loading and buffering and sets a message plus an optional limit or disconnect notice, or
 * by setting a dedicated field such as errorCause, streamMonetization or purchaseRequired.
 * toPlayerError maps a raw code and message to a PlaybackOutcome, and showPlaybackError sends
 * that error to the connection limit, session ended, account status or re-login screen. Retry and
 * resume callbacks are stored on the view model for later use, and resetPlayerState clears errored
 * streams and notices.
 */
package app.player2

import app.account.HttpErrorInfo
import app.account.PurchaseRequiredInfo
import app.account.StreamInfo
import app.compat.CommonUtils
import app.errors.UserErrors
import auth.connection.AuthLost
import auth.connection.ConnectionLimit
import auth.connection.ConnectionLimitInfo
import auth.connection.Revoked
import auth.connection.RevokeInfo
import auth.connection.Suspended
import auth.connection.SuspensionInfo
import com.selvemex.tv.R
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outcome.PlaybackOutcome

/**
 * Codes grouped as stream token errors; matching against a set is exact and case-sensitive.
 */
internal val streamTokenErrors = setOf(
    "STREAM_TOKEN_EXPIRED",
    "STREAM_TOKEN_REVOKED",
    "STREAM_IP_MISMATCH"
)
internal fun PlayerViewModel2.showChannelOffline(message: String?, until: String?) {
    PlayerUtils.haltPlayback(this)
    // A null or blank message falls back to the default offline string.
    val resolvedMessage = message?.takeUnless { it.isBlank() }
        ?: context.getString(R.string.live_tv_channel_offline_default)
    // Accepts either an offset date-time or a plain instant; anything else is ignored.
    val formattedUntil = until?.takeUnless { it.isBlank() }
        ?.let { timestamp ->
            runCatching { OffsetDateTime.parse(timestamp).toInstant() }
                .recoverCatching { Instant.parse(timestamp) }
                .getOrNull()
        }
        ?.let { instant ->
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                .withZone(ZoneId.systemDefault())
                .format(instant)
        }
    // The until text is added only when one of the two parsers succeeded, formatted on a second
    // line in the device's zone and short localized style; if both parsers fail, only the message
    // is shown.
    val finalMessage = if (formattedUntil != null) {
        resolvedMessage + "\n" + context.getString(R.string.live_tv_channel_offline_until, formattedUntil)
    } else {
        resolvedMessage
    }
    showErrorMessage(finalMessage)
}
/**
 * Lowercase account states that showAccountStatus keeps as the reason; any other code becomes
 * suspended.
 */
internal val accountBlockedStates = setOf("banned", "expired", "disabled", "deleted")
/**
 * Halts playback, stores action as retryAction and sets errorCause with loading and buffering
 * cleared; error and the notices are left as they were.
 */
internal fun PlayerViewModel2.applyLanguageInfo(info: HttpErrorInfo, action: () -> Unit) {
    PlayerUtils.haltPlayback(this)
    retryAction = action
    mutableUiState.update { state ->
        state.copy(
            isLoading = false,
            isBuffering = false,
            bufferingPercent = 0,
            errorCause = info
        )
    }
}
internal fun PlayerViewModel2.showAuthRequired() {
    PlayerUtils.haltPlayback(this)
    // Always offers login, with the same force_relogin reason that showSessionEnded treats as a
    // login case.
    showErrorMessage(
        message = context.getString(R.string.error_auth_required),
        disconnect = PlaybackDisconnectNotice(
            requiresSignIn = true,
            reason = "force_relogin",
            until = null,
            playAgainAtMs = null
        )
    )
}
internal fun PlayerViewModel2.showConnectionLimit(info: ConnectionLimitInfo) {
    PlayerUtils.haltPlayback(this)
    showErrorMessage(
        message = context.getString(R.string.player_error_connection_limit),
        limit = PlaybackLimitNotice(
            allowed = info.allowed,
            canStop = info.canStop,
            holders = info.holders,
            null,
            false
        )
    )
    // Only an empty holders list launches recoverFromStaleStreamTokenIfNeeded, asynchronously on
    // coroutineScope and after the notice is already in state.
    if (info.holders.isEmpty()) {
        scope.launch { recoverFromStaleStreamTokenIfNeeded() }
    }
}
internal fun PlayerViewModel2.showPlaybackError(error: PlaybackOutcome) {
    // Routes each of the four handled error subtypes to its own screen.
    when (error) {
        is ConnectionLimit -> showConnectionLimit(error.info)
        is Revoked -> showSessionEnded(error.info)
        is Suspended -> showAccountStatus(error.info)
        is AuthLost -> showAuthRequired()
    }
}
internal fun PlayerViewModel2.showSessionEnded(info: RevokeInfo) {
    PlayerUtils.haltPlayback(this)
    // A positive retryAfterSeconds becomes an absolute wall-clock time, e.g. 30 gives now plus
    // 30000 ms; null, zero or negative leaves retryAtMillis null.
    val retryAtMillis = info.retryAfterSeconds
        ?.takeIf { it > 0 }
        ?.let { (System.currentTimeMillis() + it * 1000L) }
    val reason = info.reason
    val until = info.until
    // Only these three reasons offer the login action; any other reason shows the notice without
    // it.
    val showLogin = reason == "force_relogin" ||
        reason == "password_reset" ||
        reason == "credentials_rotated"
    showErrorMessage(
        message = context.getString(R.string.player_error_session_ended),
        disconnect = PlaybackDisconnectNotice(
            requiresSignIn = showLogin,
            reason = reason,
            until = until,
            playAgainAtMs = retryAtMillis
        )
    )
}
internal fun PlayerViewModel2.showAccountStatus(info: SuspensionInfo) {
    PlayerUtils.haltPlayback(this)
    // The prefix is removed before lowercasing, so ACCOUNT_BANNED becomes banned, but
    // account_banned stays account_banned and ends up as suspended.
    val normalizedCode = info.code
        .removePrefix("ACCOUNT_")
        .lowercase()
    // Order matters: any code containing suspended wins, e.g. suspended_temp gives suspended; an
    // exact blocked state is kept; anything else, such as locked, defaults to suspended.
    val reason = when {
        normalizedCode.contains("suspended") -> "suspended"
        normalizedCode in accountBlockedStates -> normalizedCode
        else -> "suspended"
    }
    showErrorMessage(
        message = context.getString(R.string.player_error_session_ended),
        disconnect = PlaybackDisconnectNotice(
            requiresSignIn = false,
            reason = reason,
            until = info.until,
            playAgainAtMs = null
        )
    )
}
/**
 * Halts playback and stores the info in streamMonetization with loading and buffering cleared;
 * error and notices are not touched.
 */
internal fun PlayerViewModel2.applyStreamInfo(info: StreamInfo) {
    PlayerUtils.haltPlayback(this)
    mutableUiState.update { state ->
        state.copy(
            isLoading = false,
            isBuffering = false,
            bufferingPercent = 0,
            streamMonetization = info
        )
    }
}
internal fun PlayerViewModel2.applyPlaybackInfo(info: PurchaseRequiredInfo, action: () -> Unit) {
    PlayerUtils.haltPlayback(this)
    // The callback goes to resumeAction, not retryAction, so it stays apart from the error retry
    // path.
    resumeAction = action
    mutableUiState.update { state ->
        state.copy(
            isLoading = false,
            isBuffering = false,
            bufferingPercent = 0,
            purchaseRequired = info
        )
    }
}
/**
 * Unlike applyLanguageInfo, this neither halts playback nor clears loading or buffering; it only
 * replaces the retry callback and errorCause.
 */
internal fun PlayerViewModel2.applyAudioInfo(info: HttpErrorInfo, action: () -> Unit) {
    retryAction = action
    mutableUiState.update { state ->
        state.copy(
            errorCause = info
        )
    }
}
/**
 * Returns null for a null code and whenever the pin, premium or purchase parser recognizes the
 * response, so this function never yields a player error for those. Otherwise the parsed API error
 * is returned, except that an AuthLost whose code is not REAUTH_REQUIRED is dropped to null.
 */
internal fun toPlayerError(code: Int?, message: String?): PlaybackOutcome? {
    if (code == null) return null
    return when {
        CommonUtils.parsePinRequiredError(code, message) != null -> null
        CommonUtils.parsePremiumRequiredError(code, message) != null -> null
        CommonUtils.parsePurchaseRequiredError(code, message) != null -> null
        else -> UserErrors.fromHttpStatus(code, message)?.takeUnless { apiError ->
            apiError is AuthLost && apiError.code != "REAUTH_REQUIRED"
        }
    }
}
internal fun PlayerViewModel2.resetPlayerState() {
    // State is cleared before the event is handled, so handlePlayerEvent sees no stale limit or
    // disconnect notice.
    erroredStreams.clear()
    mutableUiState.update { it.copy(limitNotice = null, disconnectNotice = null) }
    handlePlayerEvent(ResetPlayerEvent)
}
/**
 * Omitted notices default to null, so each call replaces any earlier limit or disconnect notice
 * rather than keeping it.
 */
internal fun PlayerViewModel2.showErrorMessage(
    message: String,
    limit: PlaybackLimitNotice? = null,
    disconnect: PlaybackDisconnectNotice? = null
) {
    mutableUiState.update {
        it.copy(
            isLoading = false,
            isBuffering = false,
            bufferingPercent = 0,
            error = message,
            limitNotice = limit,
            disconnectNotice = disconnect
        )
    }
}
internal fun PlayerViewModel2.transformDialog(transform: (PlaybackLimitNotice) -> PlaybackLimitNotice) {
    mutableUiState.update { state ->
        val notice = state.limitNotice ?: return@update state
        state.copy(limitNotice = transform(notice))
    }
}
/**
 * The retry of an HTTP error notice: the notice goes and the stream is prepared again.
 */
internal fun PlayerViewModel2.onHttpErrorDismissed() {
    mutableUiState.update { it.copy(errorCause = null) }
    PlayerUtils.preparePlayback(this)
}
/**
 * A purchase-required notice was closed: it goes, and the paid stream stays stopped.
 */
internal fun PlayerViewModel2.onPurchaseDismissed() {
    mutableUiState.update { it.copy(purchaseRequired = null) }
}
