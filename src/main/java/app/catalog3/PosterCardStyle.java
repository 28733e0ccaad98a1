/*
 * Immutable size and focus settings for a poster card, with value equality, hashing and a readable
 * text form. The masked constructor fills defaults for the first three values and always sets
 * border width 2 and focus scale 1.02. copy builds a new style from an existing one.
 */
package app.catalog3;

import app.text.StringAppender;
import lf.TextUtils2;
import com.alsario.tvv3.data.local.LocalHelpers;

public final class PosterCardStyle {

    public final float width;

    public final float height;

    public final float cornerRadius;

    public final float focusedBorderWidth;

    public final float focusedScale;

    // Bits of mask select the defaults for width (1), height (2) and corner radius (4).
    public PosterCardStyle(float f, float f2, float f3, int mask) {
        // Example: mask 5 has bits 1 and 4 set, which gives width 126, height f2 and corner radius
        // 8.
        this((mask & 1) != 0 ? 126 : f, (mask & 2) != 0 ? 189 : f2, (mask & 4) != 0 ? 8 : f3, 2f, 1.02f);
    }

    // Width, height and corner radius given; border width and focus scale as the defaults above.
    public PosterCardStyle(float f, float f2, float f3) {
        this(f, f2, f3, 2f, 1.02f);
    }

    public static PosterCardStyle copy(PosterCardStyle previous, float f, float f2, int mask) {
        // Only bit 1 of mask is read: when set, width comes from previous. Height always comes
        // from f2, and the other three values are copied from previous.
        float f3 = (mask & 1) != 0 ? previous.width : f;

        float cornerRadius = previous.cornerRadius;
        float focusedBorderWidth = previous.focusedBorderWidth;
        float focusedScale = previous.focusedScale;
        previous.getClass();
        return new PosterCardStyle(f3, f2, cornerRadius, focusedBorderWidth, focusedScale);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterCardStyle otherStyle)) {
            return false;
        }
        // The first four values are compared through m3.f_2.c. focusedScale uses Float.compare, so
        // NaN equals NaN and 0.0 differs from -0.0.
        return m3.f_2.c(width, otherStyle.width) &&
                m3.f_2.c(height, otherStyle.height) &&
                m3.f_2.c(cornerRadius, otherStyle.cornerRadius) &&
                m3.f_2.c(focusedBorderWidth, otherStyle.focusedBorderWidth) &&
                Float.compare(focusedScale, otherStyle.focusedScale) == 0;
    }

    @Override
    public final int hashCode() {
        // width starts the running hash times 31, and TextUtils2.hashFloat folds in each middle
        // value with the running hash and 31. focusedScale's hash is added at the end without a
        // multiplier.
        int hash = Float.hashCode(width) * 31;
        hash = TextUtils2.hashFloat(height, hash, 31);
        hash = TextUtils2.hashFloat(cornerRadius, hash, 31);
        hash = TextUtils2.hashFloat(focusedBorderWidth, hash, 31);
        return Float.hashCode(focusedScale) + hash;
    }

    @Override
    public final String toString() {
        // The first four values are formatted through m3.f_2.d, while focusedScale is appended as
        // a plain float.
        String widthStr = m3.f_2.d(width);
        String heightStr = m3.f_2.d(height);
        String cornerStr = m3.f_2.d(cornerRadius);
        String borderStr = m3.f_2.d(focusedBorderWidth);

        StringBuilder sb = StringAppender.begin("PosterCardStyle(width=", widthStr, ", height=", heightStr, ", cornerRadius=");
        LocalHelpers.appendAll(sb, cornerStr, ", focusedBorderWidth=", borderStr, ", focusedScale=");
        sb.append(focusedScale);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores all five values as given; the masked constructor and copy both delegate here.
     */
    public PosterCardStyle(float f, float f2, float f3, float f4, float f5) {
        this.width = f;
        this.height = f2;
        this.cornerRadius = f3;
        this.focusedBorderWidth = f4;
        this.focusedScale = f5;
    }
}
