/*
 * A no-argument click handler that calls the captured one-argument callback with a fixed value
 * chosen by `variant`. The value may be null, a player target, a hex colour string, a trailer
 * playback target, a SubtitleMode, a SubtitleRenderMode or a HubMode. This lets one class serve
 * many option rows that differ only in the value they report. The callback's result is ignored,
 * and Unit is always returned.
 */
package app.home;

import app.player2.PlayerTargetMain;
import app.player2.PlayerTargetNone;
import app.settings2.HubMode;
import com.alsario.tvv3.data.local.SubtitleMode;
import com.alsario.tvv3.data.local.SubtitleRenderMode;
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatchAction implements Function0 {
    /**
     * Mapping: 0, 1, 8, 19 and unknown values give null; 2 and 4 give PlayerTargetNone; 3 gives
     * PlayerTargetMain; 5 gives the string "#555555"; 6 and 7 give trailer targets; 9 to 11 give
     * SubtitleModes; 12 to 16 give render modes; 17 and 18 give HubModes.
     */
    public final int variant;
    /**
     * Receives values of different types across variants, so the callback must accept the type
     * that its variant sends.
     */
    public final Function1 delete;

    public ClickDispatchAction(Function1 delete, int variant) {
        this.variant = variant;
        this.delete = delete;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.delete.invoke(null);
                break;
            case 1:
                this.delete.invoke(null);
                break;
            case 2:
                this.delete.invoke(PlayerTargetNone.INSTANCE);
                break;
            case 3:
                this.delete.invoke(PlayerTargetMain.INSTANCE);
                break;
            case 5:
                this.delete.invoke("#555555");
                break;
            case 6:
                this.delete.invoke(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA);
                break;
            case 7:
                this.delete.invoke(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD);
                break;
            case 8:
                this.delete.invoke(null);
                break;

            // Listed after 8, but it behaves like 2; the order of case labels has no effect on
            // which value is sent.
            case 4:
                this.delete.invoke(PlayerTargetNone.INSTANCE);
                break;
            case 9:
                this.delete.invoke(SubtitleMode.OFF);
                break;
            case 10:
                this.delete.invoke(SubtitleMode.START);
                break;
            case 11:
                this.delete.invoke(SubtitleMode.START_STOP);
                break;
            case 12:
                this.delete.invoke(SubtitleRenderMode.EFFECTS_OPEN_GL);
                break;
            case 13:
                this.delete.invoke(SubtitleRenderMode.EFFECTS_CANVAS);
                break;
            case 14:
                this.delete.invoke(SubtitleRenderMode.OVERLAY_OPEN_GL);
                break;
            case 15:
                this.delete.invoke(SubtitleRenderMode.CUES);
                break;
            case 16:
                this.delete.invoke(SubtitleRenderMode.OVERLAY_CANVAS);
                break;
            case 17:
                this.delete.invoke(HubMode.Tmdb);
                break;
            case 18:
                this.delete.invoke(HubMode.Hub);
                break;
            case 19:
                this.delete.invoke(null);
                break;
            // Any variant outside 0 to 19 sends null.
            default:
                this.delete.invoke(null);
        }

        return Unit.INSTANCE;
    }
}
