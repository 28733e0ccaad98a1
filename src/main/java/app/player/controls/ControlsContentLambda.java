/*
 * Restarts one of two composables with arguments stored at construction. Variants 0 to 2 all call
 * the episode navigation controls with a ContentDetails target. Any other variant, which the
 * second constructor fixes at 3, calls the channel number input with a ClickAction target. Before
 * each call, invoke turns the stored changed bits into the flags for that call.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import callbacks.ClickAction;
import callbacks.ComposableContent;
import callbacks.ValueCallback;
import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.presentation.components.livetv.ChannelNumberInputKt;
import kotlin.Unit;

public final class ControlsContentLambda implements ComposableContent {
    // Selects which composable this lambda restarts; 3 is the channel input variant
    public final int variant;
    // ContentDetails for variants 0-2, ClickAction for variant 3
    public final Object target;
    public final String text;
    public final ValueCallback firstCallback;
    public final ValueCallback secondCallback;
    public final boolean flag;
    public final Modifier modifier;
    /**
     * The caller's changed bits, kept so the restarted call can get its flags from them.
     */
    public final int changed;

    /**
     * Callers pass variant 0, 1 or 2 here. Any other value routes invoke to the default branch,
     * which casts target to ClickAction while this constructor stores a ContentDetails.
     */
    public ControlsContentLambda(ContentDetails details, String text, ValueCallback firstCallback,
            ValueCallback secondCallback, boolean flag, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.target = details;
        this.text = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 1 and 2 run the same call. They differ only in the variant number they were
        // built with.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored bits before updateChangedFlags turns them into the
                // flags for the restarted call. For example, changed 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContentDetails details = (ContentDetails) this.target;
                EpisodeNavigation.EpisodeNavigationControls(details, text, firstCallback, secondCallback, flag,
                        modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContentDetails details = (ContentDetails) this.target;
                EpisodeNavigation.EpisodeNavigationControls(details, text, firstCallback, secondCallback, flag,
                        modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContentDetails details = (ContentDetails) this.target;
                EpisodeNavigation.EpisodeNavigationControls(details, text, firstCallback, secondCallback, flag,
                        modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The variant 3 constructor stores a ClickAction in target, so this cast matches
                // that constructor.
                ClickAction action = (ClickAction) this.target;
                ChannelNumberInputKt.ChannelNumberInput(flag, text, firstCallback, secondCallback, action, modifier,
                        composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant to 3, so invoke always takes the default branch. The channel input receives
     * flag first, while the variant 0 to 2 call receives it after both callbacks.
     */
    public ControlsContentLambda(boolean flag, String text, ValueCallback firstCallback, ValueCallback secondCallback,
            ClickAction action, Modifier modifier, int changed) {
        this.variant = 3;
        this.flag = flag;
        this.text = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.target = action;
        this.modifier = modifier;
        this.changed = changed;
    }
}
