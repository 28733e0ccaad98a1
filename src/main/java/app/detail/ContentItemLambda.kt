/*
 * Renders one lazy-list item of the detail screen: a Box that calls DetailEvent.MetaDetailContent.
 * Before that call it works out which optional callbacks exist from flags and nullable inputs. It
 * reads the download ui state and a policy flag, and builds remembered callback objects over the
 * shared MutableState holders. The callback objects are remembered on exactly the states they
 * close over, so they are rebuilt only when one of those holders changes identity. Reading
 * uiState.value and layoutState.value during composition ties this item's recomposition to those
 * states.
 */
package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.player.PlayerDefaults as PlayerPolicySource
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CoroutineScope

internal class ContentItemLambda(
    private val scaffoldState: f0.c_2,
    private val hasNextEpisode: Boolean,
    private val continueState: MutableState<Any?>,
    private val checkSessionPolicy: Boolean,
    private val streamId: String?,
    private val resumeTimeMs: Long?,
    private val resumeState: MutableState<Any?>,
    private val meta: Meta,
    private val metaActions: ProfileViewModel,
    private val gridOffset: Int,
    private val video: Video?,
    private val nextToWatch: NextToWatch?,
    private val onPlay: () -> Unit,
    private val onSelectStream: () -> Unit,
    private val showActions: Boolean,
    private val onBack: () -> Unit,
    private val isTablet: Boolean,
    private val isFullscreen: Boolean,
    private val onInfo: () -> Unit,
    private val onShare: () -> Unit,
    private val showHeader: Boolean,
    private val showCast: Boolean,
    private val showRecommendations: Boolean,
    private val focusRequester: FocusRequester,
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val castState: b1.d1_2<*>,
    private val layoutState: b1.d1_2<*>,
    private val focusState: b1.d1_2<*>,
    private val scrollState: b1.d1_2<*>,
    private val expandedState: b1.d1_2<*>,
    private val selectionState: b1.d1_2<*>,
    private val dialogState: b1.d1_2<*>,
    private val onCastClick: ke.a_2,
    private val bannerState: MutableState<Any?>,
    private val uiState: State<DetailDownloadUiState>,
    private val heroHeight: b1.j1_2,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Box(
            modifier = f0.d_2.b(scaffoldState),
            contentAlignment = p1.c_2.f
        ) {
            // Only when another episode exists does a reset callback on continueState reach the
            // content; otherwise null is passed.
            val episodeProgressCallback: (() -> Any?)? =
                if (hasNextEpisode) remember(continueState) { ResetStateAction(5, continueState) } else null

            // Compute deeplink block reason
            val deeplinkBlockReason: Boolean = when {
                // The reason is true only when the session policy check is on, the stream id is
                // non-blank, and the current policy allows direct trailers. When no policy is
                // available, the value defaults to true.
                !checkSessionPolicy -> false
                streamId == null || streamId.isBlank() -> false
                else -> {
                    val policy = PlayerPolicySource.currentPolicy()
                    policy?.trailersDirect ?: true
                }
            }

            // A resume position must be known for this callback; with a null resumeTimeMs, null is
            // passed on.
            val playerUrlBuilder: (() -> Any?)? =
                if (resumeTimeMs != null) remember(resumeState) { ResetStateAction(6, resumeState) } else null

            // Compute download action
            val downloadAction: (() -> Any?)? = if (meta.apiType == "movie" && uiState.value.available) {
                // Download is offered only for items whose apiType is "movie" and only while
                // uiState reports it available; every other case passes null.
                remember(metaActions, meta) { ActionDispatcher(metaActions, meta, 3) }
            } else null

            // Compute heroSpacerHeight
            val heroSpacerHeight = gridOffset + if (layoutState.value == EpisodeType.HERO) heroHeight.e() else 0

            // Compute saveState, remembered to avoid recreation
            val saveState = remember(lazyListState, coroutineScope, castState, layoutState, focusState, scrollState, expandedState, selectionState, dialogState) {
                // Rebuilt only when one of the nine keyed objects changes, so the same instance is
                // reused across recompositions.
                StateRefreshLambda(lazyListState, coroutineScope, castState, layoutState, focusState, scrollState, expandedState, selectionState, dialogState)
            }

            // Compute onFocusChanged
            val linkCopyCallback = onCastClick
            // Keyed on onCastClick as well as the seven shared states, so a new click handler also
            // yields a new instance.
            val restoreSnapshot = remember(linkCopyCallback, castState, layoutState, focusState, scrollState, expandedState, selectionState, dialogState) {
                ContinueWatchingUpdater(linkCopyCallback, castState, layoutState, focusState, scrollState, expandedState, selectionState, dialogState)
            }

            // Kind 6 casts its argument to ContentOffer and stores it in bannerState.
            val onTrailerEvent = remember(bannerState) { StateSetterLambda(6, bannerState) }
            // topPadding equals gridOffset unless layoutState holds EpisodeType.HERO, in which
            // case heroHeight.e() is added. With gridOffset 24 and a non-hero layout, it is 24.
            DetailEvent.MetaDetailContent(
                meta = meta,
                video = video,
                nextToWatch = nextToWatch,
                onPlay = onPlay,
                onSelectStream = onSelectStream,
                onEpisodeProgress = episodeProgressCallback,
                showActions = showActions,
                onBack = onBack,
                isTablet = isTablet,
                isFullscreen = isFullscreen,
                onInfo = onInfo,
                deeplinkBlockReason = deeplinkBlockReason,
                onShare = onShare,
                playerUrlBuilder = playerUrlBuilder,
                onDownload = downloadAction,
                downloadState = uiState.value.state,
                downloadProgress = uiState.value.progress,
                downloadWorking = uiState.value.working,
                showHeader = showHeader,
                showCast = showCast,
                showRecommendations = showRecommendations,
                initialFocusRequester = focusRequester,
                topPadding = heroSpacerHeight,
                onSaveState = saveState,
                onFocusChanged = restoreSnapshot,
                onTrailerEvent = onTrailerEvent,
            )
        }
    }
}
