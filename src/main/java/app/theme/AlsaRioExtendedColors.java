/*
 * Immutable value holder for seven colour longs, with equality, hashing and text built field by
 * field. All three methods walk the fields in the constructor's order, backgroundElevated first
 * and rating last, rather than in declaration order. A new field must therefore go in the same
 * position in each of them.
 */
package app.theme;

import com.alsario.tvv3.data.local.LocalHelpers;

import text.StringAppender;

import lf.TextUtils2;

import w1.v_2;

public final class AlsaRioExtendedColors {
    public final long backgroundCard;
    public final long backgroundElevated;
    public final long focusBackground;
    public final long focusRing;
    public final long rating;
    public final long textSecondary;
    public final long textTertiary;

    public AlsaRioExtendedColors(long backgroundElevated, long backgroundCard, long textSecondary, long textTertiary, long focusRing, long focusBackground, long rating) {
        this.backgroundElevated = backgroundElevated;
        this.backgroundCard = backgroundCard;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.focusRing = focusRing;
        this.focusBackground = focusBackground;
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlsaRioExtendedColors)) {
            return false;
        }
        AlsaRioExtendedColors other = (AlsaRioExtendedColors) obj;
        // Stops at the first pair that v_2.d rejects, so later fields are not compared once one
        // differs.
        return v_2.d(this.backgroundElevated, other.backgroundElevated) && v_2.d(this.backgroundCard, other.backgroundCard) && v_2.d(this.textSecondary, other.textSecondary) && v_2.d(this.textTertiary, other.textTertiary) && v_2.d(this.focusRing, other.focusRing) && v_2.d(this.focusBackground, other.focusBackground) && v_2.d(this.rating, other.rating);
    }

    @Override
    public final int hashCode() {
        int i = v_2.m;
        // Seeds with Long.hashCode(backgroundElevated) times 31, then each TextUtils2.hashLong
        // call folds in the next field with factor 31, from backgroundCard through
        // focusBackground. The hash of rating is added at the end rather than folded in.
        return Long.hashCode(this.rating) + TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(TextUtils2.hashLong(Long.hashCode(this.backgroundElevated) * 31, 31, this.backgroundCard), 31, this.textSecondary), 31, this.textTertiary), 31, this.focusRing), 31, this.focusBackground);
    }

    @Override
    public final String toString() {
        String backgroundElevatedText = v_2.j(this.backgroundElevated);
        String backgroundCardText = v_2.j(this.backgroundCard);
        String textSecondaryText = v_2.j(this.textSecondary);
        String textTertiaryText = v_2.j(this.textTertiary);
        String focusRingText = v_2.j(this.focusRing);
        String focusBackgroundText = v_2.j(this.focusBackground);
        String ratingText = v_2.j(this.rating);
        // Labels and values alternate across startBuilder, the two appendFourStringsVoid calls and
        // finishBuilder, giving AlsaRioExtendedColors(backgroundElevated=..., ..., rating=...) with
        // each value as text from v_2.j.
        StringBuilder sb = StringAppender.startBuilder("AlsaRioExtendedColors(backgroundElevated=", backgroundElevatedText, ", backgroundCard=", backgroundCardText, ", textSecondary=");
        LocalHelpers.appendFourStringsVoid(sb, textSecondaryText, ", textTertiary=", textTertiaryText, ", focusRing=");
        LocalHelpers.appendFourStringsVoid(sb, focusRingText, ", focusBackground=", focusBackgroundText, ", rating=");
        return StringAppender.finishBuilder(sb, ratingText, ")");
    }
}
