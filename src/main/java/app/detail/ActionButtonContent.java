/*
 * Holds the arguments for one of two composable calls and replays that call with a supplied
 * composer. Variant 0 renders the action button with three callbacks, and variant 1 renders an
 * info row with three strings. The three Object fields are shared by both, so their names fit only
 * variant 0, and the casts in invoke depend on which constructor built the instance.
 */
package app.detail;

import app.coroutine.SupportScreenKt;
import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function0;
import functions.Function2;
import result.Unit;

public final class ActionButtonContent implements Function2 {
    public final boolean $enabled;
    public final Object $onCancel;
    public final Object $onLinkTorbox;
    public final Object $onOpenMagnet;
    public final int $variant;
    // Passed as data to the action button, but as the changed mask for the info row.
    public final int $changed;

    /**
     * The trailing mask is not stored, so variant 0 always replays with the fixed value shown in
     * invoke.
     */
    public ActionButtonContent(int changed, boolean enabled, Function0 onLinkTorbox, Function0 onOpenMagnet, Function0 onCancel, int mask) {
        this.$variant = 0;
        this.$changed = changed;
        this.$enabled = enabled;
        this.$onLinkTorbox = onLinkTorbox;
        this.$onOpenMagnet = onOpenMagnet;
        this.$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Function0 onLinkTorbox = (Function0) this.$onLinkTorbox;
                Function0 onOpenMagnet = (Function0) this.$onOpenMagnet;
                Function0 onCancel = (Function0) this.$onCancel;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposerKt.updateChangedFlags(385);
                DetailEvent.actionButton(this.$changed, this.$enabled, onLinkTorbox, onOpenMagnet, onCancel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the stored int serves as the mask, so 4 becomes 5 before it reaches
                // updateChangedFlags.
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$changed | 1);
                SupportScreenKt.ticketInfoRow((String) this.$onLinkTorbox, (String) this.$onOpenMagnet, (String) this.$onCancel, this.$enabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The three strings go into the callback-named fields in order. This constructor fixes the
     * variant to 1, so invoke casts them back to String and never to Function0.
     */
    public ActionButtonContent(int changed, String first, String second, String third, boolean enabled) {
        this.$variant = 1;
        this.$onLinkTorbox = first;
        this.$onOpenMagnet = second;
        this.$onCancel = third;
        this.$enabled = enabled;
        this.$changed = changed;
    }
}
