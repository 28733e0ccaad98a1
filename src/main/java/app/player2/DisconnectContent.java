/*
 * Renders the body of a dialog shown when playback is cut off: a title, then a message picked from
 * the notice's kind string, then a spacer, then a horizontal row of buttons. The message is
 * resolved inside labelled blocks, so every path opens and closes balanced composer groups before
 * it reads a string resource. A null or unknown kind drops to a fallback that picks sign-in or
 * session-ended text from the notice's signInRequired flag. The row then holds at most one primary
 * button (sign-in or play again) plus the close button, and exactly one of them receives the
 * passed focus target.
 */
package app.player2;

import app.slots.Composer;
import app.slots.ComposerCompanion;
import app.slots.ComposerKt;
import app.slots.LocalValues;
import app.slots.ProvidableCompositionLocal;
import app.lambda.Arrangement;
import app.lambda.BoxLayout2;
import app.lambda.ColumnBuilder;
import app.lambda.PaddingModifiers;
import app.lambda.RowLayout;
import app.ui.dispatch.TextStyle;
import app.codec.CodecUtils;
import app.text.CountdownAction;
import ui.style.Poster;
import ui.style.TextStyleLocal;
import ui.style.TextStyles;
import graphics.ColorValue;
import modifier.Alignment;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;
import node.ComposeNodeFactory;
import node.ComposeNodeKeys;
import focus.Closeable2;
import focus.FocusModifiers;
import fn.Function0;
import fn.Function2;
import kotlin.Unit;
import strings.Localizer;
import typography.PlaceholderLambda;
import com.selvemex.tv.R;

/**
 * Content of the playback-disconnect dialog: the title, a message chosen from the
 * disconnect kind (falling back to sign-in or session-ended text), and a row with
 * the sign-in or play-again button followed by the close button.
 */
public final class DisconnectContent implements Function2<Composer, Integer, Unit> {
    /**
     * Source of the kind string, the signInRequired flag and the suspension end time, all read
     * during composition.
     */
    public final PlaybackDisconnectNotice disconnect;
    public final Function0<Unit> onSignIn;
    /**
     * Focus target attached to exactly one button: sign-in, play again, or close when neither of
     * those is shown.
     */
    public final Closeable2 modifier;
    public final boolean showPlayAgain;
    /**
     * Shown in parentheses after the play-again label when above zero; zero or a negative value
     * shows the bare label.
     */
    public final long countdownMillis;
    public final Function0<Unit> onPlayAgain;
    public final Function0<Unit> onClose;

    public DisconnectContent(PlaybackDisconnectNotice disconnect, Function0<Unit> onSignIn, Closeable2 modifier, boolean showPlayAgain, long countdownMillis, Function0<Unit> onPlayAgain, Function0<Unit> onClose) {
        this.disconnect = disconnect;
        this.onSignIn = onSignIn;
        this.modifier = modifier;
        this.showPlayAgain = showPlayAgain;
        this.countdownMillis = countdownMillis;
        this.onPlayAgain = onPlayAgain;
        this.onClose = onClose;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // Bit 0 of the change flags, together with whether the low two bits equal 2, decides
        // whether to compose; when composition is skipped, the whole group is jumped over and
        // nothing is redrawn.
        if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            String title = Localizer.getString(R.string.player_disconnect_title, composer);
            ProvidableCompositionLocal localTextStyles = TextStyleLocal.localTextStyles;
            TextStyle titleStyle = ((TextStyles) composer.consume(localTextStyles)).title;
            long textColor = ColorValue.onSurface;
            Poster.text(title, null, textColor, 0L, null, null, 0L, new PlaceholderLambda(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65018);
            PlaybackDisconnectNotice notice = disconnect;
            String kind = notice.kind;
            boolean signInRequired = notice.signInRequired;
            String message;
            // Breaking out of "resolved" means message is already set. Breaking out of "fallback"
            // means the kind was null or unmatched, so the sign-in or session-ended choice below
            // runs.
            resolved:
            {
                fallback:
                {
                    if (kind != null) {
                        int groupKey;
                        int messageRes;
                        // Most known kinds only record a group key and a resource, and the shared
                        // read after the switch opens that group. Several kinds share text:
                        // admin_kick and reseller_kick both use the provider message, and disabled
                        // and deleted both use the disabled-account message.
                        switch (kind) {
                            case "reseller_kick":
                                groupKey = 986135778;
                                messageRes = R.string.player_disconnect_provider;
                                break;
                            // Suspension gets its own group because it first tries a formatted
                            // message with the end time, then falls back to the plain suspended
                            // text.
                            case "suspended": {
                                composer.startReplaceGroup(505733881);
                                // A null result means there is no usable end time, which leads to
                                // the plain suspended text below.
                                String until = PlayerMessages.formatCueTime(notice.suspendedUntil);
                                if (until == null) {
                                    // Both branches open and close a group with distinct keys, so
                                    // the composer sees a matching structure whichever branch runs
                                    // on recomposition.
                                    composer.startReplaceGroup(505770956);
                                    composer.endGroup(false);
                                    message = null;
                                } else {
                                    composer.startReplaceGroup(505770957);
                                    message = Localizer.getFormattedString(R.string.player_disconnect_suspended_until, new Object[]{until}, composer);
                                    composer.endGroup(false);
                                }
                                if (message == null) {
                                    message = CodecUtils.readStringAfterSeek(composer, 986149475, R.string.player_disconnect_suspended, composer, false);
                                } else {
                                    // This empty group keeps the group sequence matched with the
                                    // other branch, which opens a group inside the string read.
                                    composer.startReplaceGroup(986145321);
                                    composer.endGroup(false);
                                }
                                composer.endGroup(false);
                                break resolved;
                            }
                            case "banned":
                                groupKey = 986152412;
                                messageRes = R.string.error_account_banned;
                                break;
                            case "expired":
                                groupKey = 986155177;
                                messageRes = R.string.player_disconnect_account_expired;
                                break;
                            case "user_stopped":
                                groupKey = 986142054;
                                messageRes = R.string.player_disconnect_user_stopped;
                                break;
                            case "limit_kick_oldest":
                                groupKey = 986139039;
                                messageRes = R.string.player_disconnect_moved;
                                break;
                            case "disabled":
                                groupKey = 986159370;
                                messageRes = R.string.player_disconnect_account_disabled;
                                break;
                            case "admin_kick":
                                groupKey = 986135778;
                                messageRes = R.string.player_disconnect_provider;
                                break;
                            case "deleted":
                                groupKey = 986159370;
                                messageRes = R.string.player_disconnect_account_disabled;
                                break;
                            // Any unrecognised kind string falls back exactly like a null kind.
                            default:
                                break fallback;
                        }
                        // Reads the resource inside a replace group keyed by the group key picked
                        // above; for example, "expired" reads the account-expired string under its
                        // own key.
                        message = CodecUtils.readStringAfterSeek(composer, groupKey, messageRes, composer, false);
                        break resolved;
                    }
                }
                composer.startReplaceGroup(986162144);
                int groupKey;
                int messageRes;
                // Example: a null kind with signInRequired true shows the sign-in prompt, while
                // false shows the session-ended text.
                if (signInRequired) {
                    groupKey = 506278737;
                    messageRes = R.string.player_disconnect_sign_in;
                } else {
                    groupKey = 506361104;
                    messageRes = R.string.player_error_session_ended;
                }
                message = CodecUtils.readStringAfterSeek(composer, groupKey, messageRes, composer, false);
                composer.endGroup(false);
            }
            TextStyle body2 = ((TextStyles) composer.consume(localTextStyles)).body;
            // The message uses the title colour at 75% alpha, so it reads as secondary text.
            Poster.text(message, null, ColorValue.withAlpha(textColor, 0.75F), 0L, null, null, 0L, new PlaceholderLambda(3), 0L, 0, false, 0, 0, null, body2, composer, 384, 0, 65018);
            Modifier2 baseModifier = ModifierCompanion.INSTANCE;
            // An 8-unit padded spacer separates the message from the button row.
            ColumnBuilder.spacer(composer, PaddingModifiers.padding(baseModifier, 8));
            // Row children are spaced 16 apart and centred vertically.
            BoxLayout2 rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16), Alignment.verticalCenter, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalValues localValues = composer.currentLocalMap();
            Modifier2 rowModifier = ModifierMaterializer.materialize(composer, baseModifier);
            ComposeNodeFactory factory = ComposeNodeKeys.factory;
            // The row node is created fresh on first composition (inserting) and reused on
            // recomposition; the update calls that follow apply the measure policy, locals, key
            // hash, attach callback and modifier in this order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.update(composer, rowPolicy, ComposeNodeKeys.setMeasurePolicy);
            ComposerKt.update(composer, localValues, ComposeNodeKeys.setLocalMap);
            ComposerKt.updateHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposerKt.applyDeferred(composer, ComposeNodeKeys.onAttach);
            ComposerKt.update(composer, rowModifier, ComposeNodeKeys.setModifier);
            Closeable2 focusTarget = modifier;
            boolean playAgain = showPlayAgain;
            // Sign-in takes priority over play again: when both flags hold, only the sign-in
            // button is shown.
            if (signInRequired) {
                composer.startReplaceGroup(392972632);
                String label = Localizer.getString(R.string.player_disconnect_sign_in_action, composer);
                Modifier2 buttonModifier = FocusModifiers.withFocus(baseModifier, focusTarget);
                DialogButton.show(384, 0, composer, label, onSignIn, buttonModifier, true);
                composer.endGroup(false);
            } else if (playAgain) {
                composer.startReplaceGroup(-702428421);
                String label = Localizer.getString(R.string.player_disconnect_play_again, composer);
                long countdown = this.countdownMillis;
                // Example: a countdown of 5 gives the play-again label followed by " (5)".
                String buttonText = countdown > 0L ? label + " (" + countdown + ")" : label;
                boolean countdownChanged = composer.changed(countdown);
                Function0<Unit> playAgainAction = this.onPlayAgain;
                // The click action is remembered across recompositions. It is rebuilt only when
                // the countdown or the callback changed, or on first composition when nothing is
                // stored yet.
                boolean invalid = countdownChanged | composer.changed(playAgainAction);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ComposerCompanion.EMPTY) {
                    remembered = new CountdownAction(countdown, playAgainAction);
                    composer.updateRememberedValue(remembered);
                }
                DialogButton.show(384, 0, composer, buttonText, (Function0<Unit>) remembered, FocusModifiers.withFocus(baseModifier, focusTarget), true);
                composer.endGroup(false);
            } else {
                // This empty group keeps the group structure consistent when no primary button is
                // shown.
                composer.startReplaceGroup(-701942682);
                composer.endGroup(false);
            }
            String closeLabel = Localizer.getString(R.string.player_notice_close, composer);
            // Close is the focused button only when it is the only button in the row.
            boolean closeFocused = !signInRequired && !playAgain;
            Modifier2 closeModifier = !signInRequired && !playAgain ? FocusModifiers.withFocus(baseModifier, focusTarget) : baseModifier;
            DialogButton.show(0, 0, composer, closeLabel, onClose, closeModifier, closeFocused);
            // Ends the row node group opened by startNode, after all its child buttons are
            // emitted.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
