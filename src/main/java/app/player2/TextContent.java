/*
 * Re-runnable content for rows with two texts. Modes 0 and 1 draw a LabeledValueRow from
 * SourcesScreenKt. Mode 2, which the four-argument constructor always sets, draws a
 * CatalogComposables.TextRow. Each run forwards the captured texts and modifier along with freshly
 * computed changed flags.
 */
package app.player2;

import app.catalog3.CatalogComposables;
import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function2;
import modifiers.Modifier2;
import result.Unit;

public final class TextContent implements Function2 {
    public final int $$changed;
    public final String $primaryText;
    public final String $secondaryText;
    public final int STConstructor;
    public final Modifier2 $textStyle;

    /**
     * Always builds mode 2, where the int is the changed-flag value that TextRow receives.
     */
    public TextContent(String str, String str2, Modifier2 modifier2, int i) {
        this.STConstructor = 2;
        this.$primaryText = str;
        this.$secondaryText = str2;
        this.$textStyle = modifier2;
        this.$$changed = i;
    }

    /**
     * The int i is not kept. i2 becomes $$changed, which modes 0 and 1 pass as the last argument
     * to LabeledValueRow.
     */
    public TextContent(String str, String str2, Modifier2 modifier2, int i, int i2, int STConstructor) {
        this.$primaryText = str;
        this.$secondaryText = str2;
        this.$textStyle = modifier2;
        this.$$changed = i2;
        this.STConstructor = STConstructor;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.STConstructor) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Modes 0 and 1 compute their changed flags from the constant 1 alone. The
                // captured $$changed goes into the final argument instead.
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                SourcesScreenKt.LabeledValueRow(this.$primaryText, this.$secondaryText, this.$textStyle, composer, updateChangedFlags, this.$$changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                SourcesScreenKt.LabeledValueRow(this.$primaryText, this.$secondaryText, this.$textStyle, composer2, updateChangedFlags2, this.$$changed);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 2 ORs bit 0 into the captured flags before normalizing them, so 6 becomes
                // 7.
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                CatalogComposables.TextRow(this.$primaryText, this.$secondaryText, this.$textStyle, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
