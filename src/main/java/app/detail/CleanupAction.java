/*
 * Each variant casts the stored subject and argument to a specific pair of types and then detaches
 * one from the other, releases a resource, or clears state. The fields are untyped, so whoever
 * creates an instance must pair the variant with matching objects; a mismatch only fails when run
 * executes, with ClassCastException. Most variants remove a lifecycle observer, listener or key,
 * and a few also reset shared state to null, such as the subtitle track or the player.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import app.broadcast.ResultKt;
import app.coil.fetch.AnimatableValue;
import app.coil.fetch.FetchHolder;
import app.coil.fetch.FetchKey;
import app.coil.fetch.FetchListener;
import app.coil.fetch.FetchRegistry;
import app.coil.fetch.FetchState;
import app.lambda2.ConfigChangeCallback;
import app.lambda2.MemoryPressureCallback;
import app.layout.PermissionGrantedObserver;
import app.layout.PermissionResumeObserver;
import app.player2.PlayerEventListener;
import app.player2.PlayerUiState;
import app.profile2.KeyboardVisibilityListener;
import app.slots.CleanupHandler;
import app.slots.CleanupScope;
import app.slots.MutableState;
import app.slots.State;
import com.alsario.tvv3.data.local.SubtitleMode;
import functions.Function0;
import functions.Function1;
import java.util.List;
import lifecycle.ActivityObserver;
import list.ListState;
import navigation.NavBackStackEntry;
import navigation.compose.BackStackProvider;
import navigation.compose.ComposeObserver;
import app.catalog.ChainedState;
import subtitles.SubtitleSelectionDisabled;
import subtitles.SubtitleSource;
import subtitles.SubtitleTrack;
import util.FrameRateUtils;
import watchers.LifecycleWatcher;

/**
 * Undoes a registration made when an effect started; the variant selects
 * which kind of subject and argument are held.
 */
public final class CleanupAction implements CleanupHandler {
    /**
     * Selects the branch taken in run. Unknown values take the default branch, which handles a
     * ScreenLifecycleObserver exactly as variants 1, 7 and 24 do.
     */
    public final int $variant;
    /**
     * The object the registration was made on, such as a lifecycle owner, player, view, context or
     * state holder; for variant 10 it is a callback run after the release.
     */
    public final Object $subject;
    /**
     * The registered item to detach, or, for variants 5, 8 and 10, the subtitle source or state
     * holder that the branch reads.
     */
    public final Object $argument;

    public CleanupAction(Object subject, Object argument, int variant) {
        this.$variant = variant;
        this.$subject = subject;
        this.$argument = argument;
    }

    @Override
    public final void run() {
        int variant = this.$variant;
        Object obj = this.$argument;
        Object obj2 = this.$subject;
        switch (variant) {
            // Variants 0 and 18 hand the same observer type to c on the owner's lifecycle, and
            // variants 12, 13, 14, 15 and 23 follow the same pattern with their own observer
            // types.
            case 0:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((DetailLifecycleObserver) obj);
                break;
            case 1:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ScreenLifecycleObserver) obj);
                break;
            case 2:
                ((ListState) obj2).observers.remove(obj);
                break;
            case 3:
                ((NavBackStackEntry) obj2).lifecycleRegistry.observers.removeObserver((ComposeObserver) obj);
                break;
            case 4:
                // Removes from the provider's back stack every entry that is in the state's list
                // at cleanup time, not at capture time; an empty list removes nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) obj2).getValue()) {
                    ((BackStackProvider) obj).backStack().remove(entry);
                }
                break;
            case 5:
                MutableState trackState = (MutableState) obj2;
                // Only a selected track is turned off. If the source is present, it is told the
                // selection is disabled for that track, and the state is then cleared to null even
                // when the source is null. With no track selected, neither step happens.
                SubtitleTrack value = (SubtitleTrack) trackState.getValue();
                if (value != null) {
                    SubtitleSelectionDisabled subtitleSelectionDisabled = new SubtitleSelectionDisabled(value);
                    SubtitleSource source = (SubtitleSource) obj;
                    if (source != null) {
                        source.onSelected(subtitleSelectionDisabled);
                    }
                    trackState.setValue(null);
                    break;
                }
                break;
            case 6:
                ((ChainedState) obj2).listeners.remove((Function1) obj);
                break;
            case 7:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ScreenLifecycleObserver) obj);
                break;
            case 8:
                Activity activity = (Activity) obj2;
                if (activity != null) {
                    // With no activity, nothing happens. In START_STOP subtitle mode
                    // FrameRateUtils.applyFrameRate runs for the activity, and in any other mode
                    // FrameRateUtils.pendingRate is set to null. The player UI state must hold a
                    // non-null value, or reading the mode throws.
                    if (((PlayerUiState) ((MutableState) obj).getValue()).getSubtitleMode() == SubtitleMode.START_STOP) {
                        FrameRateUtils frameRateUtils = FrameRateUtils.INSTANCE;
                        FrameRateUtils.applyFrameRate(activity);
                        break;
                    } else {
                        FrameRateUtils.pendingRate = null;
                        break;
                    }
                }
                break;
            case 9:
                ((ExoPlayer) obj2).removeListener((PlayerEventListener) obj);
                break;
            case 10:
                MutableState mutableState = (MutableState) obj;
                // Release errors are caught and logged so the state is still cleared and the
                // callback still runs. With no player in the state, release is skipped but both
                // later steps still happen.
                try {
                    ExoPlayer exoPlayer = (ExoPlayer) mutableState.getValue();
                    if (exoPlayer != null) {
                        exoPlayer.release();
                    }
                } catch (Throwable t) {
                    ResultKt.logError(t);
                }
                // The state is cleared before the callback runs, so the callback never finds the
                // released player in the state.
                mutableState.setValue(null);
                ((Function0) obj2).invoke();
                break;
            case 11:
                ((View) obj2).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardVisibilityListener) obj);
                break;
            case 12:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((PermissionGrantedObserver) obj);
                break;
            case 13:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((PermissionResumeObserver) obj);
                break;
            case 14:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ComposeObserver) obj);
                break;
            case 15:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ActivityObserver) obj);
                break;
            case 16:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((MemoryPressureCallback) obj);
                break;
            case 17:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigChangeCallback) obj);
                break;
            case 18:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((DetailLifecycleObserver) obj);
                break;
            case 19:
                FetchRegistry fetchRegistry = (FetchRegistry) obj2;
                FetchListener listener = (FetchListener) obj;
                fetchRegistry.listeners.remove(listener);
                break;
            case 20:
                AnimatableValue animatableValue = (AnimatableValue) obj2;
                AnimatableValue animation = (AnimatableValue) obj;
                animatableValue.animations.remove(animation);
                break;
            case 21:
                AnimatableValue keyOwner = (AnimatableValue) obj2;
                FetchHolder holder = (FetchHolder) obj;
                keyOwner.getClass();
                // The getClass call throws NullPointerException for a null owner before the state
                // is read. The key comes from the holder's state at cleanup time, and if no fetch
                // state is present nothing is removed.
                FetchState fetchState = (FetchState) holder.state.getValue();
                if (fetchState != null) {
                    FetchKey key = fetchState.key;
                    keyOwner.keys.remove(key);
                    break;
                }
                break;
            // Unlike variant 21, the key is given directly and removed without consulting any
            // state.
            case 22:
                ((AnimatableValue) obj2).keys.remove((FetchKey) obj);
                break;
            case 23:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleWatcher) obj);
                break;
            case 24:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ScreenLifecycleObserver) obj);
                break;
            // Unknown variants detach a ScreenLifecycleObserver, the same as variants 1, 7 and 24.
            default:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((ScreenLifecycleObserver) obj);
                break;
        }
    }

    /**
     * Shortcut for variant 10: the release callback becomes the subject and the player state the
     * argument, and the scope is not stored.
     */
    public CleanupAction(CleanupScope scope, Function0 onRelease, MutableState playerState) {
        this.$variant = 10;
        this.$subject = onRelease;
        this.$argument = playerState;
    }
}
