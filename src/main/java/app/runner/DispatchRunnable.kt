/*
 * Runs one of many unrelated UI, media and library actions on a single target object, chosen by
 * kind when run is called. Each branch casts target to the type it needs, so a kind paired with a
 * target of another type throws ClassCastException at run time. Every unmatched kind, including
 * any above 28, treats target as a PlayerSession. Kind 24 hands off to loadMetadata, which loads
 * emoji font metadata and reports it to a callback.
 */
package app.runner

import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.C_2
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.selvemex.tv.presentation.MainViewModel
import java.util.Locale
import analytics.EventPayload
import controls.ControlsTask
import controls.StateChangeTask
import db.DbConfig
import deferred.ChoiceTask
import deferred.DeferredRunnable
import emoji.EmojiMetadataRepo
import fontio.CategoryMatcher
import fontrequest.FontRequestState
import frames.FrameCallbackTask
import frames.PendingCounter
import frames.ThrottleTask
import media.AudioManagers
import media.FocusTask
import network.AudioSessionHolder
import playback.NetworkTypeUpdater
import playback.SessionHandler
import playback.SessionIdTask
import player.AudioSession
import player.PlayerSession
import surface.SurfaceReleaser
import typeface.TypefaceHolder

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    // The given kind is ignored; this constructor always selects the player event branch.
    constructor(target: PlayerSession, kind: Int) : this(target as Any, 29)

    /**
     * Steps run in a fixed order: return when no callback is set, fetch the fonts, require result
     * code 0, build a typeface and a mapped font file, create the metadata repo, then hand it to
     * onLoaded. Any exception on the way goes to onFailed instead, and cleanUp runs on both paths.
     */
    private fun loadMetadata() {
        val fontRequestEmojiCompatConfig = target as FontRequestState
        val requestLock = fontRequestEmojiCompatConfig.lock
        synchronized(requestLock) {
            if (fontRequestEmojiCompatConfig.callback == null) {
                return
            }
        }
        try {
            val fontFamilyResult = fontRequestEmojiCompatConfig.fetchFonts()
            val resultCode = fontFamilyResult.resultCode
            // Code 2 still reaches the non-zero check below and throws after this wait.
            if (resultCode == 2) {
                // Empty block: only waits for any current holder of the lock.
                synchronized(fontRequestEmojiCompatConfig.lock) {
                }
            }
            // Any other code, for example 1, throws with the text "fetchFonts result is not OK.
            // (1)", which the outer catch passes to onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
            }
            // Two trace sections nest here, buildTypeface outside and MetadataRepo.create inside.
            // Each catch ends its own section before rethrowing, and each success path ends it
            // afterwards, so every beginSection on this thread is matched by one endSection.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = fontRequestEmojiCompatConfig.context

                val font = TypefaceHolder.instance.createTypeface(
                    context,
                    arrayOf(fontFamilyResult),
                    0)
                val javaFontBuilderArr =
                    CategoryMatcher.mmap(fontRequestEmojiCompatConfig.context, fontFamilyResult.source)
                // Either null result throws inside the try, so the buildTypeface section is still
                // closed by the catch below.
                if (javaFontBuilderArr == null || font == null) {
                    throw RuntimeException("Unable to open file.")
                }
                val emojiMetadataRepo = try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(font, android.support.v4.media.session.b_2.x(javaFontBuilderArr))
                } catch (createError: Throwable) {
                    Trace.endSection()
                    throw createError
                }
                Trace.endSection()
                emojiMetadataRepo
            } catch (buildError: Throwable) {
                Trace.endSection()
                throw buildError
            }
            Trace.endSection()
            // The callback is read again under the lock instead of reusing the first check, so if
            // it is null by now the repo is dropped without a call.
            synchronized(fontRequestEmojiCompatConfig.lock) {
                val callback = fontRequestEmojiCompatConfig.callback
                if (callback != null) {
                    callback.onLoaded(metadataRepo)
                }
            }
            // An exception from onLoaded or cleanUp is also caught below, so onFailed and a second
            // cleanUp can follow a completed onLoaded.
            fontRequestEmojiCompatConfig.cleanUp()
        } catch (failure: Throwable) {
            synchronized(fontRequestEmojiCompatConfig.lock) {
                val callback2 = fontRequestEmojiCompatConfig.callback
                if (callback2 != null) {
                    callback2.onFailed(failure)
                }
            }
            fontRequestEmojiCompatConfig.cleanUp()
        }
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // The done flag makes this one-shot: the listener, if set, gets value, the entry
                // leaves its owner's pending collection, and later runs do nothing.
                val buttonLabels = this.target as ButtonLabels
                if (!buttonLabels.done) {
                    buttonLabels.listener?.onResult(buttonLabels.value)
                    buttonLabels.owner.pending.remove(buttonLabels)
                    buttonLabels.done = true
                }
            }
            1 -> (this.target as ContentRepositoryImpl).complete(null)
            2 -> (this.target as DbConfig).reload()
            3 -> (this.target as StateChangeTask).update(false)
            4 -> (this.target as ControlsTask).execute()
            5 -> (this.target as PlayerView).invalidate()
            6 -> {
                val countdownTimer = this.target as CountdownTimer
                val timerLock = countdownTimer.lock
                synchronized(timerLock) {
                    // Unless released, each run counts remaining down by one under the lock. From
                    // 1 it reaches 0 and finish is called; from 0 it goes to -1 and an
                    // IllegalStateException is stored in error instead. The nested lock on the
                    // same object is reentrant and does not block.
                    if (!countdownTimer.released) {
                        val remaining = countdownTimer.remaining - 1
                        countdownTimer.remaining = remaining
                        if (remaining <= 0) {
                            if (remaining >= 0) {
                                countdownTimer.finish()
                            } else {
                                val illegalStateException = IllegalStateException()
                                val synchronizedLock = countdownTimer.lock
                                synchronized(synchronizedLock) {
                                    countdownTimer.error = illegalStateException
                                }
                            }
                        }
                    }
                }
            }
            7 -> (this.target as HandlerThread).quit()
            8 -> (this.target as ThrottleTask).throttler.flush()
            9 -> {
                val task = this.target as PendingCounter
                task.pendingCount--
            }
            10 -> {
                // The task passes itself as the callback, so it is queued for the next vsync of
                // its choreographer.
                val frameCallbackTask = this.target as FrameCallbackTask
                frameCallbackTask.choreographer.postVsyncCallback(frameCallbackTask)
            }
            11 -> {
                val surfaceReleaser = this.target as SurfaceReleaser
                val surface = surfaceReleaser.surface
                // Listeners have their player's surface set to null before the surface is
                // released, and only when a surface exists; the texture is released either way.
                if (surface != null) {
                    val it = surfaceReleaser.listeners.iterator()
                    while (it.hasNext()) {
                        it.next().player.updateSurface(null)
                    }
                }

                surfaceReleaser.surfaceTexture?.release()
                surface?.release()

                // Both fields are cleared, so a repeated run finds nothing to notify or release.
                surfaceReleaser.surfaceTexture = null
                surfaceReleaser.surface = null
            }
            12 -> RippleHostView.a(this.target as RippleHostView)
            13 -> AndroidContentCaptureManager.a(this.target as AndroidContentCaptureManager)
            14 -> TextInputServiceAndroid.a(this.target as TextInputServiceAndroid)
            15 -> {
                val lifecycle = this.target as C_2
                val value = lifecycle.g
                val registry = lifecycle.k

                // ON_PAUSE goes to k only when g is 0, which also sets h. ON_STOP then needs f to
                // be 0 and h set, by this run or an earlier one, so one run can send both events,
                // pause first, after which i is set.
                if (value == 0) {
                    lifecycle.h = true
                    registry.c(Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycle.f == 0 && lifecycle.h) {
                    registry.c(Lifecycle.Event.ON_STOP)
                    lifecycle.i = true
                }
            }
            16 -> {
                val deferredRunnable = this.target as DeferredRunnable
                // Runs the pending runnable at most once and clears it; when pending is null,
                // nothing runs.
                val runnable = deferredRunnable.pending
                runnable?.run()
                deferredRunnable.pending = null
            }
            17 -> ChoiceTask.dispatch(this.target as ChoiceTask)
            18 -> (this.target as CarouselLayoutManager).k0()
            19 -> (this.target as com.google.android.material.textfield.d_2).t(true)
            20 -> {
                val dropdownMenuBackendImpl = this.target as com.google.android.material.textfield.j_2
                val isPopupShowing = dropdownMenuBackendImpl.h.isPopupShowing
                dropdownMenuBackendImpl.t(isPopupShowing)
                dropdownMenuBackendImpl.m = isPopupShowing
            }
            21 -> (this.target as TextInputLayout).i_2.requestLayout()
            22 -> (this.target as com.google.android.material.timepicker.e_2).f()
            23 -> (this.target as MainViewModel).dismissUpdateInfo()
            24 -> this.loadMetadata()
            25 -> {
                val navigationBarPresenter = this.target as androidx.fragment.app.a_2
                // c is cleared first. While i reports settling, the stored target b is applied
                // through b; otherwise it goes to r only when h equals 2, and in other states
                // nothing more happens.
                navigationBarPresenter.c = false
                val sideSheetBehavior = navigationBarPresenter.e as SideSheetBehavior
                val backHelper = sideSheetBehavior.i

                if (backHelper != null && backHelper.isSettling()) {
                    val targetState = navigationBarPresenter.b
                    navigationBarPresenter.b(targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(navigationBarPresenter.b)
                }
            }
            26 -> {
                val focusTask = this.target as FocusTask
                if (focusTask.state.active) {
                    focusTask.owner.player.setState(3, false)
                }
            }
            27 -> {
                val updater = this.target as NetworkTypeUpdater
                // When get returns null there is no holder and the run does nothing.
                val sessionHolder = updater.holderRef.get() as AudioSessionHolder?
                sessionHolder?.let {
                    val newNetworkType = updater.networkTypeSource.getNetworkType() // current network type
                    val networkTypeMonitor = it.monitor
                    synchronized(networkTypeMonitor) {
                        val networkType = networkTypeMonitor.networkType
                        // The monitor updates only when its stored type is 0 or
                        // resetOnNetworkChange is set, and then only for a changed type or a
                        // missing country code. For example, stored 0 with new 2 proceeds, while
                        // stored 2 without reset is skipped.
                        if (networkType == 0 || networkTypeMonitor.resetOnNetworkChange) {
                            if (networkType != newNetworkType || networkTypeMonitor.countryCode == null) {
                                networkTypeMonitor.networkType = newNetworkType
                                // Types 1, 0 and 8 are stored but skip the country lookup and the
                                // bandwidth reset below.
                                if (newNetworkType != 1 && newNetworkType != 0 && newNetworkType != 8) {
                                    if (networkTypeMonitor.countryCode == null) {
                                        val context = networkTypeMonitor.context
                                        val telephonyManager =
                                            context?.getSystemService("phone") as TelephonyManager?
                                        val networkCountryIso = telephonyManager?.networkCountryIso

                                        // The country comes from the telephony network ISO. It
                                        // falls back to the default locale's country when the
                                        // context, the TelephonyManager or the ISO is missing or
                                        // empty, and either value goes through L.
                                        networkTypeMonitor.countryCode =
                                            if (context == null || telephonyManager == null || TextUtils.isEmpty(
                                                    networkCountryIso
                                                )
                                            ) androidx.media3.session.legacy.b_2.L(
                                                Locale.getDefault().country
                                            ) else androidx.media3.session.legacy.b_2.L(
                                                networkCountryIso
                                            )
                                    }
                                    networkTypeMonitor.bitrateEstimate =
                                        networkTypeMonitor.initialBitrateFor(newNetworkType)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()

                                    // Elapsed time is reported only while streamCount is above 0.
                                    // With sampleStartTimeMs 1000 and now 4000 it passes 3000,
                                    // otherwise 0, along with the new estimate and the bytes
                                    // counted so far.
                                    networkTypeMonitor.notifyBandwidthSample(
                                        networkTypeMonitor.sampleBytesTransferred,
                                        networkTypeMonitor.bitrateEstimate,
                                        if (networkTypeMonitor.streamCount > 0) (elapsedRealtime - networkTypeMonitor.sampleStartTimeMs).toInt() else 0
                                    )

                                    // The same elapsedRealtime starts the next sample. All byte
                                    // and time totals and the stored samples are then reset, so
                                    // later estimates start over on the new network type.
                                    networkTypeMonitor.sampleStartTimeMs = elapsedRealtime
                                    networkTypeMonitor.sampleBytesTransferred = 0L
                                    networkTypeMonitor.totalBytesTransferred = 0L
                                    networkTypeMonitor.totalElapsedTimeMs = 0L
                                    val samples = networkTypeMonitor.samples
                                    samples.entries.clear()
                                    samples.sortOrder = -1
                                    samples.totalWeight = 0
                                    samples.sampleIndex = 0
                                }
                            }
                        }
                    }
                }
            }
            28 -> {
                val audioSession = this.target as AudioSession
                val audioSessionIds = audioSession.context
                val sessionId =
                    AudioManagers.from(audioSessionIds).generateAudioSessionId()
                // A session id of -1 is stored as 0, and that value goes both into trackParams and
                // into the task.
                val intValue = if (sessionId == -1) 0 else sessionId

                audioSession.trackParams.audioSessionId = intValue
                val task = SessionIdTask(audioSession.trackParams, intValue, 0)
                val sessionHandler = audioSession.trackParams.listenerHandler as SessionHandler
                // The task is posted only while the handler's looper thread is alive; otherwise it
                // is dropped, though the id is already stored.
                if (sessionHandler.handler.getLooper().getThread().isAlive()) {
                    sessionHandler.post(task)
                }
            }
            else -> {
                // Fallback for every unmatched kind: sends event 1034 with EventPayload(3) at the
                // collector's current event time.
                val eventDispatcher = (this.target as PlayerSession).analyticsCollector
                eventDispatcher.sendEvent(
                    eventDispatcher.currentEventTime(),
                    1034,
                    EventPayload(3))
            }
        }
    }
}
