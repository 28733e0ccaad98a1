/*
 * Calls one of two composables with the same title, subtitle and modifier: mode 0 shows the stream
 * header, and any other mode shows the channel logo. Both calls receive the same fixed refresh
 * flags.
 */
package app.player2;

import app.slots.Composer;
import app.slots.ComposerKt;
import fn.Function2;
import modifier.Modifier2;
import kotlin.Unit;

public final class DelegatingComposable implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final Modifier2 modifier;
    public final String subtitle;
    public final String title;

    /**
     * The fourth argument is not stored; only mode chooses the target.
     */
    public DelegatingComposable(String title, String subtitle, Modifier2 modifier, int i, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                LiveTvStreamHelper.showStreamHeader(this.title, this.subtitle, this.modifier, composer, ComposerKt.refreshFlags(385));
                break;
            default:
                // Any mode other than 0 lands here, not just mode 1.
                ChannelUtilsKt.ChannelLogo(this.title, this.subtitle, this.modifier, composer, ComposerKt.refreshFlags(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
