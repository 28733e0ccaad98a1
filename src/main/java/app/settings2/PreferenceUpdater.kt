/*
 * Turns a settings control's new value into a background write. Each kind casts the value to its
 * expected type and launches one task in the given scope, passing the RendererCallback, the value
 * and a fixed index. The task class is chosen by value type: Booleans go to BooleanSettingTask,
 * Floats to TokenLoadContinuation, Ints to AddonSubtitleSelection, Strings to
 * ExoSubtitleSelectionInfo and the imported setting types to ContinuationTask.
 */
package app.settings2

import app.player2.ContinuationTask
import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.PlaybackMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.PreferenceItem
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.data.local.SubtitleMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope owns every launched task, so cancelling it stops writes still in flight. kind is fixed
 * per instance, so one instance always takes the same branch.
 */
class PreferenceUpdater(
    private val scope: CoroutineScope,
    private val viewModel: RendererCallback,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The cast runs before launch, so a null or mistyped value throws in the caller and no task
     * starts. The returned Job is dropped, so calls are neither awaited nor merged, and rapid
     * values each start their own task.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // ContinuationTask takes its index first. Kinds 0, 1, 4, 8, 20 and 28 use indexes 23,
            // 25, 26, 19, 17 and 20 for their respective types.
            0 -> scope.launch(
                block = ContinuationTask(
                    23,
                    viewModel,
                    value as PreferenceItem,
                    null
                )
            )

            1 -> scope.launch(
                block = ContinuationTask(
                    25,
                    viewModel,
                    value as PlayerEngine,
                    null
                )
            )

            // ExoSubtitleSelectionInfo gets indexes 3 and 4 from kinds 2 and 3, and indexes 0 and
            // 1 from kinds 5 and 6, so kind order and index order differ here.
            2 -> scope.launch(
                block = ExoSubtitleSelectionInfo(
                    viewModel,
                    value as String,
                    null,
                    3
                )
            )

            3 -> scope.launch(
                block = ExoSubtitleSelectionInfo(
                    viewModel,
                    value as String,
                    null,
                    4
                )
            )

            // The kind numbers here and in ForwardingCallback are separate. Kind 4 here is
            // PlaybackMode, while there PlaybackMode is the fallback and kind 4 is StreamQuality.
            4 -> scope.launch(
                block = ContinuationTask(
                    26,
                    viewModel,
                    value as PlaybackMode,
                    null
                )
            )

            5 -> scope.launch(
                block = ExoSubtitleSelectionInfo(
                    viewModel,
                    value as String,
                    null,
                    0
                )
            )

            6 -> scope.launch(
                block = ExoSubtitleSelectionInfo(
                    viewModel,
                    value as String,
                    null,
                    1
                )
            )

            // AddonSubtitleSelection indexes run out of kind order: kind 7 uses 4, kind 14 uses 0,
            // kind 23 uses 1, kind 27 uses 2 and the else branch uses 3.
            7 -> scope.launch(
                block = AddonSubtitleSelection(
                    viewModel,
                    value as Int,
                    null,
                    4
                )
            )

            8 -> scope.launch(
                block = ContinuationTask(
                    19,
                    viewModel,
                    value as AspectMode,
                    null
                )
            )

            // BooleanSettingTask indexes rise with kind. Kinds 9, 10, 11, 15 to 19, 21, 22 and 24
            // to 26 map to 0 through 12 in that order, and each index is used once.
            9 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    0
                )
            )

            10 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    1
                )
            )

            11 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    2
                )
            )

            // Kinds 12 and 13 are the only Float values, and they go to TokenLoadContinuation with
            // indexes 0 and 1.
            12 -> scope.launch(
                block = TokenLoadContinuation(
                    viewModel,
                    value as Float,
                    null,
                    0
                )
            )

            13 -> scope.launch(
                block = TokenLoadContinuation(
                    viewModel,
                    value as Float,
                    null,
                    1
                )
            )

            14 -> scope.launch(
                block = AddonSubtitleSelection(
                    viewModel,
                    value as Int,
                    null,
                    0
                )
            )

            15 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    3
                )
            )

            16 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    4
                )
            )

            17 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    5
                )
            )

            18 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    6
                )
            )

            19 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    7
                )
            )

            20 -> scope.launch(
                block = ContinuationTask(
                    17,
                    viewModel,
                    value as SubtitleMode,
                    null
                )
            )

            21 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    8
                )
            )

            22 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    9
                )
            )

            23 -> scope.launch(
                block = AddonSubtitleSelection(
                    viewModel,
                    value as Int,
                    null,
                    1
                )
            )

            24 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    10
                )
            )

            25 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    11
                )
            )

            26 -> scope.launch(
                block = BooleanSettingTask(
                    viewModel,
                    value as Boolean,
                    null,
                    12
                )
            )

            27 -> scope.launch(
                block = AddonSubtitleSelection(
                    viewModel,
                    value as Int,
                    null,
                    2
                )
            )

            // Kind 28 is the last explicit branch, and anything else, including negative kinds,
            // falls through to the Int case after it.
            28 -> scope.launch(
                block = ContinuationTask(
                    20,
                    viewModel,
                    value as StreamQuality,
                    null
                )
            )

            else -> scope.launch(
                block = AddonSubtitleSelection(
                    viewModel,
                    value as Int,
                    null,
                    3
                )
            )
        }
    }
}
