/*
 * Composable content lambda used for three screens. The constructor you call fixes a variant, and
 * invoke uses it to render ProfileForm_androidKt.DomainProfileList, SectionsKt.SectionPanel or
 * SectionsKt.SectionList with the stored arguments. Several fields are typed Object because each
 * variant keeps a different type in the same slot, and invoke casts them back per branch. The
 * runtime calls invoke with a Composer and a changed mask. The mask is ignored; each branch passes
 * its own fixed constant through updateChangedFlags.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sections.SectionsKt;

public final class ProfileDialogContent implements Function2 {
    /**
     * Picks the branch in invoke. Only the constructors set it, and they never take it from their
     * trailing int argument.
     */
    public final int variant;
    public final String title;
    /**
     * primary, secondary, options, extras and trailing hold a String, List, Map, function or
     * Modifier depending on the variant, as each constructor documents.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean checked;
    public final List items;
    public final int selectedIndex;
    public final boolean enabled;
    public final Object options;
    public final Object extras;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Object trailing;
    public final Function0 onDismiss;

    public ProfileDialogContent(String title, String primary, String secondary, boolean checked, List items, int selectedIndex, boolean enabled,
            Map options, Map extras, Function1 onSelect, Function1 onChange, Function1 trailing, Function0 onDismiss, int variant) {
        // Always variant 0, whatever the last argument is. Here primary and secondary are Strings,
        // options and extras are Maps, and trailing is a Function1.
        this.variant = 0;
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.checked = checked;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.options = options;
        this.extras = extras;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // These casts match what the variant-0 constructor stored, because the variant is
                // tied to the constructor and the fields are final.
                String primary = (String) this.primary;
                String secondary = (String) this.secondary;
                Map options = (Map) this.options;
                Map extras = (Map) this.extras;
                Function1 trailing = (Function1) this.trailing;
                Composer composer = (Composer) composerArg;
                // Each branch feeds its own fixed constant into updateChangedFlags rather than a
                // stored mask, so every redraw passes the same flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(805306369);
                ProfileForm_androidKt.DomainProfileList(title, primary, secondary, checked, items, selectedIndex, enabled, options, extras,
                        onSelect, onChange, trailing, onDismiss, composer, flags);
                break;
            }
            case 1: {
                // In variant 1, secondary and options are Lists, primary is a String, extras is a
                // Function0 and trailing is a Modifier.
                List secondary = (List) this.secondary;
                List options = (List) this.options;
                String primary = (String) this.primary;
                Function0 extras = (Function0) this.extras;
                Modifier trailing = (Modifier) this.trailing;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SectionsKt.SectionPanel(checked, title, items, secondary, options, primary, onSelect, onChange, selectedIndex, enabled,
                        onDismiss, extras, trailing, composer, flags);
                break;
            }
            default: {
                // In variant 2, primary is a Function0, secondary, options and extras are Lists,
                // and trailing is a Function1.
                Function0 primary = (Function0) this.primary;
                List secondary = (List) this.secondary;
                List options = (List) this.options;
                List extras = (List) this.extras;
                Function1 trailing = (Function1) this.trailing;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1572865);
                SectionsKt.SectionList(items, onSelect, selectedIndex, checked, onDismiss, enabled, primary, secondary, title, onChange,
                        options, extras, trailing, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ProfileDialogContent(List items, Function1 onSelect, int selectedIndex, boolean checked, Function0 onDismiss, boolean enabled,
            Function0 primary, List secondary, String title, Function1 onChange, List options, List extras, Function1 trailing, int variant) {
        // Constructor for SectionList content; the variant is fixed at 2 and the trailing int is
        // unused.
        this.variant = 2;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.checked = checked;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.title = title;
        this.onChange = onChange;
        this.options = options;
        this.extras = extras;
        this.trailing = trailing;
    }

    public ProfileDialogContent(boolean checked, String title, List items, List secondary, List options, String primary, Function1 onSelect,
            Function1 onChange, int selectedIndex, boolean enabled, Function0 onDismiss, Function0 extras, Modifier trailing, int variant) {
        // Constructor for SectionPanel content; the variant is fixed at 1 and the trailing int is
        // ignored.
        this.variant = 1;
        this.checked = checked;
        this.title = title;
        this.items = items;
        this.secondary = secondary;
        this.options = options;
        this.primary = primary;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.extras = extras;
        this.trailing = trailing;
    }
}
