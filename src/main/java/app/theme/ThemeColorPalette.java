/*
 * Immutable holder for nine colour longs describing one palette, with value equality, hashing and
 * a readable dump. The nine-argument constructor assigns every field in parameter order, and the
 * seven-argument one forwards to it with the two on-secondary slots filled in. equals, hashCode
 * and toString all walk the fields in constructor order, secondary first and backgroundCard last,
 * so any new field has to be placed at the same position in all three.
 */
package app.theme;

import com.alsario.tvv3.data.local.LocalHelpers;

import text.StringAppender;

import lf.TextUtils2;

import w1.v_2;

public final class ThemeColorPalette {
    public final long background;
    public final long backgroundCard;
    public final long backgroundElevated;
    public final long focusBackground;
    public final long focusRing;
    public final long onSecondary;
    public final long onSecondaryVariant;
    public final long secondary;
    public final long secondaryVariant;

    public ThemeColorPalette(long secondary, long secondaryVariant, long onSecondary, long onSecondaryVariant, long focusRing, long focusBackground, long background, long backgroundElevated, long backgroundCard) {
        this.secondary = secondary;
        this.secondaryVariant = secondaryVariant;
        this.onSecondary = onSecondary;
        this.onSecondaryVariant = onSecondaryVariant;
        this.focusRing = focusRing;
        this.focusBackground = focusBackground;
        this.background = background;
        this.backgroundElevated = backgroundElevated;
        this.backgroundCard = backgroundCard;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeColorPalette)) {
            return false;
        }
        ThemeColorPalette other = (ThemeColorPalette) obj;
        // Compares field pairs with v_2.d in constructor order and stops at the first mismatch. A
        // null argument or one that is not a ThemeColorPalette was already rejected by the
        // instanceof check.
        return v_2.d(this.secondary, other.secondary) && v_2.d(this.secondaryVariant, other.secondaryVariant) && v_2.d(this.onSecondary, other.onSecondary) && v_2.d(this.onSecondaryVariant, other.onSecondaryVariant) && v_2.d(this.focusRing, other.focusRing) && v_2.d(this.focusBackground, other.focusBackground) && v_2.d(this.background, other.background) && v_2.d(this.backgroundElevated, other.backgroundElevated) && v_2.d(this.backgroundCard, other.backgroundCard);
    }

    @Override
    public final int hashCode() {
        int i = v_2.m;
        // Starts from Long.hashCode(secondary) times 31 and folds secondaryVariant through
        // backgroundElevated in with TextUtils2.hashLong and factor 31. backgroundCard is added
        // last, outside the fold, so it shifts the result without a multiplier.
        return Long.hashCode(this.backgroundCard) + TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(Long.hashCode(this.secondary) * 31, 31, this.secondaryVariant), 31, this.onSecondary), 31, this.onSecondaryVariant), 31, this.focusRing), 31, this.focusBackground), 31, this.background), 31, this.backgroundElevated);
    }

    @Override
    public final String toString() {
        String secondaryText = v_2.j(this.secondary);
        String secondaryVariantText = v_2.j(this.secondaryVariant);
        String onSecondaryText = v_2.j(this.onSecondary);
        String onSecondaryVariantText = v_2.j(this.onSecondaryVariant);
        String focusRingText = v_2.j(this.focusRing);
        String focusBackgroundText = v_2.j(this.focusBackground);
        String backgroundText = v_2.j(this.background);
        String backgroundElevatedText = v_2.j(this.backgroundElevated);
        String backgroundCardText = v_2.j(this.backgroundCard);
        // Output reads ThemeColorPalette(secondary=..., secondaryVariant=..., ...,
        // backgroundCard=...), where each label string ends with the name of the value that the
        // next call appends.
        StringBuilder sb = StringAppender.startBuilder("ThemeColorPalette(secondary=", secondaryText, ", secondaryVariant=", secondaryVariantText, ", onSecondary=");
        LocalHelpers.appendFourStringsVoid(sb, onSecondaryText, ", onSecondaryVariant=", onSecondaryVariantText, ", focusRing=");
        LocalHelpers.appendFourStringsVoid(sb, focusRingText, ", focusBackground=", focusBackgroundText, ", background=");
        LocalHelpers.appendFourStringsVoid(sb, backgroundText, ", backgroundElevated=", backgroundElevatedText, ", backgroundCard=");
        return StringAppender.finishBuilder(sb, backgroundCardText, ")");
    }

    // Both on-secondary colours take the shared default colour v_2.d.
    public ThemeColorPalette(long secondary, long secondaryVariant, long focusRing, long focusBackground, long background, long backgroundElevated, long backgroundCard) {
        // All other arguments keep their order around the inserted pair, so the short form's third
        // and fourth parameters land in focusRing and focusBackground, not in the on-secondary
        // fields.
        this(secondary, secondaryVariant, v_2.d, v_2.d, focusRing, focusBackground, background, backgroundElevated, backgroundCard);
    }
}
