/*
 * The view model the graph builds under the key app.stream2.ProfileModel: the stream screen's view
 * model. It holds the context, the stream resolver, the addon repository, the meta repository, the
 * player settings, the recent-stream store and the saved state it is handed. Its readers
 * (StreamResumeCoroutine, UpdatePreferences, StoreDispatch*, StreamAutoplayCoroutine) are not built
 * yet, so it carries no more than these.
 */
package app.stream2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AddonManifestBuilder
import app.account.MetaCastRepository
import app.account.StreamResolver
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.StreamLinkKeys
import kotlinx.coroutines.flow.MutableStateFlow
import stream.StreamStage

class ProfileModel(
    val context: Context,
    val streamResolver: StreamResolver,
    val addonRepository: AddonManifestBuilder,
    val metaRepository: MetaCastRepository,
    val settingsRepository: PlayerSettingsStore,
    val lastStreamStore: StreamLinkKeys,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** Where the stream screen is: IDLE while no stream is resolved or played. */
    val stage = MutableStateFlow(StreamStage.IDLE)

    fun setStage(stage: StreamStage) {
        this.stage.value = stage
    }
}
