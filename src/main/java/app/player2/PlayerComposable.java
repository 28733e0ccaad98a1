/*
 * Carries the arguments for one of two composables and calls it when invoked: variant 0 shows the
 * play-limit screen for a connection, and variant 1 shows a confirm dialog with a modifier. The
 * subject field holds either the connection or the modifier depending on variant, while visible,
 * enabled and onClick keep the same order in both calls.
 */
package app.player2;

import app.catalog5.CatalogScreenKt;
import app.slots.Composer;
import app.slots.ComposerKt;
import auth.connection.ConnectionHolder;
import fn.Function0;
import fn.Function2;
import modifier.Modifier2;
import kotlin.Unit;

/**
 * Composable lambda that shows either the play-limit screen or a confirm dialog
 * with the captured arguments.
 */
public final class PlayerComposable implements Function2<Composer, Integer, Unit> {
    public final Object subject;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final boolean visible;
    public final int variant;

    /**
     * The trailing int is not stored; the refresh flags come from fixed constants in invoke.
     */
    public PlayerComposable(ConnectionHolder connection, boolean visible, boolean enabled, Function0<Unit> onClick, int i) {
        this.variant = 0;
        this.subject = connection;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public PlayerComposable(boolean visible, boolean enabled, Function0<Unit> onClick, Modifier2 modifier, int i) {
        this.variant = 1;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        // The modifier goes in subject, the same slot the connection uses in variant 0.
        this.subject = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.subject;
                PlayerMessages.PlayLimitScreen(connectionHolder, this.visible, this.enabled, this.onClick, composer, ComposerKt.refreshFlags(1));
                break;
            // Any variant other than 0 shows the confirm dialog.
            default:
                Modifier2 modifier2 = (Modifier2) this.subject;
                CatalogScreenKt.ConfirmDialog(this.visible, this.enabled, this.onClick, modifier2, composer, ComposerKt.refreshFlags(391));
                break;
        }
        return Unit.INSTANCE;
    }
}
