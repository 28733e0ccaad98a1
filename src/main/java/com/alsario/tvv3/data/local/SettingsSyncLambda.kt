/*
 * Runs one of three actions that never suspend, as a two-argument suspend lambda: counting a daily
 * placement, reloading the player stream at a position, or writing a long setting. Variants 0 and
 * 2 and up receive a MutablePreferences through create, while variant 1 keeps the view model it
 * was built with. invoke always builds a fresh copy, runs invokeSuspend once and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import player.PlayerControls
import player.PlayerStreamLoader
import player.PlayerViewModel
import settings.LongSettingStore

class SettingsSyncLambda private constructor(
    private val variant: Int,
    private var receiver: Any?,
    private val value: Long,
    private val arg: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(value: Long, viewModel: PlayerViewModel, source: String, completion: Continuation<Any?>?) :
        this(1, viewModel, value, source, completion)

    constructor(arg: Any?, value: Long, completion: Continuation<Any?>?, variant: Int) :
        this(variant, null, value, arg, completion)

    override fun create(item: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        if (variant == 1) {
            // Variant 1 ignores item: the copy keeps the captured view model as receiver and the
            // source string as arg.
            return SettingsSyncLambda(value, receiver as PlayerViewModel, arg as String, continuation)
        }
        val lambda = SettingsSyncLambda(arg, value, continuation, variant)
        lambda.receiver = item
        return lambda
    }

    override fun invoke(item: Any?, completion: Any?): Any? {
        val lambda = create(item, completion as Continuation<*>) as SettingsSyncLambda
        lambda.invokeSuspend(Result.success<Any?>(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (variant) {
        0 -> {
            val editor = receiver as MutablePreferences
            val key = DailyPlacementTracker.lastResetDateKey
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            // On the first count of a new day, every daily_placement_ key is dropped and the total
            // is reset before counting; the date is yyyy-MM-dd in the default time zone.
            if (editor[key] != today) {
                val keys = editor.asMap().keys.filter { it.name.startsWith("daily_placement_") }
                for (k in keys) editor.remove(k)
                editor[key] = today
                editor[DailyPlacementTracker.totalCountKey] = 0
            }
            val countKey = DailyPlacementTracker.placementCountKey(value)
            val count = editor[countKey] ?: 0
            // For example, the first call of a new day for placement 7 leaves its count at 1 and
            // the total at 1.
            editor[countKey] = count + 1
            val totalKey = DailyPlacementTracker.totalCountKey
            val total = editor[totalKey] ?: 0
            editor[totalKey] = total + 1
            Unit
        }
        1 -> {
            val store = receiver as PlayerViewModel
            // A value of 0 or less keeps any existing pending resume position.
            if (value > 0L) {
                val flow = store.uiState
                // The compare-and-set retry loop keeps a concurrent uiState update from being
                // overwritten.
                while (true) {
                    val current = flow.value
                    if (flow.compareAndSet(current, current.copy(pendingResumePosition = value))) break
                }
            }
            store.isPlaybackStarted = false
            PlayerControls.setPlaying(store, false)
            PlayerStreamLoader.loadStream(store, arg as String, store.currentItem, null, true)
            Unit
        }
        else -> {
            val editor = receiver as MutablePreferences
            val user = arg as LongSettingStore
            editor[user.valueKey] = value
            Unit
        }
    }
}
