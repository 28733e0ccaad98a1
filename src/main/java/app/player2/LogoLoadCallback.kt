/*
 * Builds image-load error callbacks for channel logos: two set a failure flag and log the URL and
 * cause, while the third records a failed primary URL in a shared cache and may switch to a
 * fallback.
 */
package app.player2

import android.util.Log
import app.catalog3.FailedLogoCache

/** Marks the grid logo as failed and logs the load error. */
internal fun gridLogoErrorHandler(
        channelName: String?,
        logoUrl: String?,
        logoFailed: b1.d1_2<Any?>,
): (u5.f_2) -> Unit = { state ->
    logoFailed.value = true
    Log.e("LiveTvLogo", "Grid logo load failed channel=$channelName url=$logoUrl", state.b.c)
}

/** Marks the overlay logo as failed and logs the load error. */
internal fun overlayLogoErrorHandler(
        channelName: String?,
        logoUrl: String?,
        logoFailed: b1.d1_2<Any?>,
): (u5.f_2) -> Unit = { state ->
    logoFailed.value = true
    Log.e("LiveTvLogo", "Overlay logo load failed channel=$channelName url=$logoUrl", state.b.c)
}

/**
 * Records [primaryUrl] as failed and switches to the fallback when [fallbackUrl] is a
 * different address.
 */
internal fun logoFailureRecorder(
        primaryUrl: String?,
        fallbackUrl: String?,
        useFallback: b1.d1_2<Any?>,
): (u5.f_2) -> Unit = { _ ->
    if (!(useFallback.value as Boolean)) {
        // Acts only while the fallback is not yet in use; a null primary URL records nothing.
        if (primaryUrl != null) {
            FailedLogoCache.failedUrls.add(primaryUrl)
            // A missing or identical fallback leaves the flag false, so the same address is not
            // tried again as fallback.
            if (fallbackUrl != null && fallbackUrl != primaryUrl) {
                useFallback.value = true
            }
        }
    }
}
