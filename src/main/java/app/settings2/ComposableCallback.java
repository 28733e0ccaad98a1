/*
 * A restartable composable body that replays one of two calls with the arguments it captured.
 * Variant 0 calls `SettingAction.SettingRow` with a title, a subtitle, a selection flag, two
 * callbacks and an enabled flag. Variant 1 calls `CatalogComposables.SectionOption` with a title,
 * a selection flag, a CatalogSection, an enabled flag, a click callback and a modifier. Two Object
 * fields carry arguments whose types differ by variant. Each constructor fixes the variant, so the
 * casts in invoke match what was stored.
 */
package app.settings2;

import app.catalog3.CatalogComposables;
import app.catalog3.CatalogSection;
import app.functions.Function0;
import app.functions.Function2;
import app.runtime.ComposeFlags;
import app.slots.Composer;
import app.ui.Modifier2;
import result.Unit;

public final class ComposableCallback implements Function2 {
    public final int variant;
    public final String title;
    // Holds the subtitle (variant 0) or the catalog section (variant 1).
    public final Object subtitleOrSection;
    public final boolean selected;
    public final Function0 onClick;
    // Holds the secondary callback (variant 0) or the modifier (variant 1).
    public final Object valueOrModifier;
    public final boolean enabled;
    /**
     * This is the caller's changed mask. It is ORed with 1 and passed through
     * ComposeFlags.updateChangedFlags before every replay.
     */
    public final int $changed$inlined;
    /**
     * This default mask is passed through unchanged to the replayed call.
     */
    public final int $default$inlined;

    /**
     * Only this constructor sets variant 0, so `subtitleOrSection` holds a String and
     * `valueOrModifier` holds a Function0.
     */
    public ComposableCallback(String title, String subtitle, boolean selected, Function0 function0, Function0 value, boolean enabled, int changed, int $default) {
        this.variant = 0;
        this.title = title;
        this.subtitleOrSection = subtitle;
        this.selected = selected;
        this.onClick = function0;
        this.valueOrModifier = value;
        this.enabled = enabled;
        this.$changed$inlined = changed;
        this.$default$inlined = $default;
    }

    /**
     * Only this constructor sets variant 1, so the two Object fields hold a CatalogSection and a
     * Modifier2.
     */
    public ComposableCallback(String title, boolean selected, CatalogSection layout, boolean enabled, Function0 onClick, Modifier2 modifier, int changed, int $default) {
        this.variant = 1;
        this.title = title;
        this.selected = selected;
        this.subtitleOrSection = layout;
        this.enabled = enabled;
        this.onClick = onClick;
        this.valueOrModifier = modifier;
        this.$changed$inlined = changed;
        this.$default$inlined = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                String title = this.title;
                String subtitle = (String) this.subtitleOrSection;
                boolean selected = this.selected;
                Function0 onClick = this.onClick;
                Function0 value = (Function0) this.valueOrModifier;
                boolean enabled = this.enabled;
                // For example, a stored mask of 4 becomes 4 | 1 = 5 before it goes through
                // updateChangedFlags.
                int $changed = ComposeFlags.updateChangedFlags(this.$changed$inlined | 1);
                int $default = this.$default$inlined;
                SettingAction.SettingRow(title, subtitle, selected, onClick, value, enabled, $composer, $changed, $default);
                break;
            default:
                String title2 = this.title;
                boolean selected2 = this.selected;
                CatalogSection layout = (CatalogSection) this.subtitleOrSection;
                boolean enabled2 = this.enabled;
                Function0 onClick2 = this.onClick;
                Modifier2 modifier = (Modifier2) this.valueOrModifier;
                int $changed2 = ComposeFlags.updateChangedFlags(this.$changed$inlined | 1);
                int $default2 = this.$default$inlined;
                // The default branch is reached only with variant 1, so the casts above match the
                // second constructor.
                CatalogComposables.SectionOption(title2, selected2, layout, enabled2, onClick2, modifier, $composer, $changed2, $default2);
                break;
        }
        return Unit.INSTANCE;
    }
}
