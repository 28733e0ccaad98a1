package com.selvemex.tv.presentation.player

import timber.log.Timber

import u3.a_2

/**
 * Observer that detects when MPV falls back from hardware to software decoding.
 *
 * Watches changes to the "hwdec-current" property. If the current value becomes
 * "no"(software decoding) while hardware decoding was not disabled,
 * triggers a one-shot notification so the app can inform the user.
 *
 * The observer is registered/unregistered by the manager
 * during initialize/release.
 */
class MpvPropertyObserver(
    private val owner: MpvPlayerManager,
) : a_2 {

    override fun a(
        property: String,
        value: String,
    ) {
        if (property == "hwdec-current") {
            Timber.d("MpvPlayerManager: hwdec-current changed to: $value")
            // hwdecMode "no" means hardware decoding was never requested, so "no" is not a
            // fallback there. The flag limits the notice to once until initialize or loadFile
            // clears it.
            if (!owner.hardwareFallbackReported && owner.hwdecMode != "no" && value == "no") {
                // The flag is set before the callback runs, so a callback that changes the
                // property cannot cause a second notice.
                owner.hardwareFallbackReported = true
                owner.onHardwareDecodingFailed?.invoke()
                Timber.w("MpvPlayerManager: Hardware decoding failed, MPV fell back to software decoding")
            }
        }
    }
}
