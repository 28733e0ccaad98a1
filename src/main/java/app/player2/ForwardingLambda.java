/*
 * Carries the arguments of one of two composables and calls it when the composer invokes the
 * lambda. Kind 0 draws a subtitle setting row with a title, and any other kind shows the channel
 * guide with a click callback. The target field holds the title string or the callback depending
 * on kind, and the stored flags are passed on with bit 0 set on every call.
 */
package app.player2;

import app.catalog6.ChannelGuide;
import app.slots.Composer;
import app.slots.ComposerKt;
import composable.ComposableContent;
import fn.Function0;
import fn.Function2;
import modifier.Modifier2;
import kotlin.Unit;

/**
 * Composable lambda that forwards the captured arguments either to a setting row
 * ({@code kind} 0) or to the channel guide.
 */
public final class ForwardingLambda implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final Modifier2 modifier;
    /**
     * Holds the constructor's defaultFlags argument; invoke ORs in 1 before passing it to
     * refreshFlags.
     */
    public final int changed;
    /**
     * Holds the constructor's dpadDownTarget argument, passed unchanged as the last argument of
     * either call.
     */
    public final int defaultFlags;
    public final Function2<? super Composer, ? super Integer, Unit> content;
    public final int kind;
    public final Object target;

    /**
     * The title is stored in target, so invoke casts it back to String for kind 0.
     */
    public ForwardingLambda(String title, boolean enabled, Modifier2 modifier, ComposableContent content, int defaultFlags, int dpadDownTarget) {
        this.kind = 0;
        this.target = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.changed = defaultFlags;
        this.defaultFlags = dpadDownTarget;
    }

    public ForwardingLambda(Function0<Unit> onClick, Modifier2 modifier, boolean enabled, Function2<? super Composer, ? super Integer, Unit> content, int defaultFlags, int dpadDownTarget) {
        this.kind = 1;
        this.target = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = defaultFlags;
        this.defaultFlags = dpadDownTarget;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0:
                String title = (String) this.target;
                // Example: stored flags of 6 become 7 before refreshFlags.
                SubtitleUi.settingRow(title, this.enabled, this.modifier, (ComposableContent) this.content, composer, ComposerKt.refreshFlags(this.changed | 1), this.defaultFlags);
                break;
            // Any kind other than 0 reaches the channel guide.
            default:
                Function0<Unit> callback = (Function0<Unit>) this.target;
                ChannelGuide.show(callback, this.modifier, this.enabled, this.content, composer, ComposerKt.refreshFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
