/*
 * Runs one update-prompt action chosen by kind against the shared UpdateViewModel. Kind 0 and any
 * unmatched value download and then prepare installation, differing only in the flag given to
 * downloadUpdate. Kinds 1 to 4 act through preferences.
 */
package app.update

import com.alsario.tvv3.data.local.LocalSettingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import updateprefs.SkipTagTask

class RefreshTask(private val kind: Int, private val viewModel: UpdateViewModel) {
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.downloadUpdate(true)
                viewModel.prepareInstall()
            }

            1 -> {
                val cs = viewModel.uiState
                val preferences = viewModel.preferences
                // Remember the offered release's tag so it is not offered again, then hide the prompt
                withContext(preferences.dispatcher, SkipTagTask(cs.value.update?.tag, preferences, null))
                cs.update { it.copy(showDialog = false) }
            }

            2 -> viewModel.preferences.refresh()
            3 -> {
                val preferences = viewModel.preferences
                // Kinds 3 and 4 run the same LocalSettingTask on the preferences dispatcher and
                // differ only in its boolean.
                withContext(preferences.dispatcher, LocalSettingTask(true, preferences, null, 6))
            }

            4 -> {
                val preferences = viewModel.preferences
                withContext(preferences.dispatcher, LocalSettingTask(false, preferences, null, 6))
            }

            else -> {
                viewModel.downloadUpdate(false)
                viewModel.prepareInstall()
            }
        }
    }
}
