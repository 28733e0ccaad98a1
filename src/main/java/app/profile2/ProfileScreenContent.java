/*
 * Composable restart lambda with two forms chosen by constructor. Variant 0 redraws
 * ProfileForm_androidKt.ProfileList with a list, an index, two flags, two maps and three handlers.
 * Variant 1 redraws ControlBarKt.ControlBar with two flags, a back action, four Function0 actions,
 * a ControlBarState and a BarStyle. Shared fields are typed Object or Function so one class can
 * hold both sets, and invoke casts them back per branch.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import controls.ControlBarKt;
import controls.ControlBarState;
import java.util.List;
import java.util.Map;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import style.BarStyle;

public final class ProfileScreenContent implements Function2 {
    /**
     * Fixed by the constructor: 0 for the List-first constructor and 1 for the boolean-first one.
     */
    public final int variant;
    public final Object items;
    /**
     * In variant 0 this is the list index; in variant 1 it holds the changed mask passed to
     * ControlBar.
     */
    public final int index;
    public final boolean enabled;
    public final boolean hasError;
    public final Object supportFields;
    public final Object legalLinks;
    public final Function onSend;
    public final Object onValueChange;
    public final Object onLegalLink;
    public final Function0 onBack;
    /**
     * In variant 0 this is the changed mask; in variant 1 it is forwarded unchanged as
     * ControlBar's final argument.
     */
    public final int flags;

    public ProfileScreenContent(List items, int index, boolean enabled, boolean hasError, Map supportFields, Map legalLinks, Function1 onSend,
            Function1 onValueChange, Function1 onLegalLink, Function0 onBack, int flags) {
        this.variant = 0;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.hasError = hasError;
        this.supportFields = supportFields;
        this.legalLinks = legalLinks;
        this.onSend = onSend;
        this.onValueChange = onValueChange;
        this.onLegalLink = onLegalLink;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                List items = (List) this.items;
                Map supportFields = (Map) this.supportFields;
                Map legalLinks = (Map) this.legalLinks;
                Function1 onSend = (Function1) this.onSend;
                Function1 onValueChange = (Function1) this.onValueChange;
                Function1 onLegalLink = (Function1) this.onLegalLink;
                Composer composer = (Composer) composerArg;
                // Sets the lowest bit of the stored mask before updateChangedFlags; the caller's
                // changedArg is not used.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileForm_androidKt.ProfileList(items, this.index, this.enabled, this.hasError, supportFields, legalLinks, onSend, onValueChange,
                        onLegalLink, this.onBack, composer, changed);
                break;
            }
            default: {
                // Names do not match roles in this branch: items, supportFields, legalLinks and
                // onSend are the four Function0 actions, onValueChange is the ControlBarState and
                // onLegalLink is the BarStyle.
                Function0 items = (Function0) this.items;
                Function0 supportFields = (Function0) this.supportFields;
                Function0 legalLinks = (Function0) this.legalLinks;
                Function0 onSend = (Function0) this.onSend;
                ControlBarState onValueChange = (ControlBarState) this.onValueChange;
                BarStyle onLegalLink = (BarStyle) this.onLegalLink;
                Composer composer = (Composer) composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ControlBarKt.ControlBar(this.enabled, this.hasError, this.onBack, items, supportFields, legalLinks, onSend, onValueChange,
                        onLegalLink, composer, changed, this.flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ProfileScreenContent(boolean enabled, boolean hasError, Function0 onBack, Function0 items, Function0 supportFields, Function0 legalLinks,
            Function0 onSend, ControlBarState onValueChange, BarStyle onLegalLink, int index, int flags) {
        // Constructor for ControlBar content. index receives the changed mask and flags receives
        // the extra trailing int, so mixing them up changes how the bar recomposes.
        this.variant = 1;
        this.enabled = enabled;
        this.hasError = hasError;
        this.onBack = onBack;
        this.items = items;
        this.supportFields = supportFields;
        this.legalLinks = legalLinks;
        this.onSend = onSend;
        this.onValueChange = onValueChange;
        this.onLegalLink = onLegalLink;
        this.index = index;
        this.flags = flags;
    }
}
