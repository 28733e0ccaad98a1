/*
 * Bundles a TextPaint, a TextDirectionHeuristic, a break strategy and a hyphenation frequency as
 * final values. They come either from the four arguments or from a platform
 * PrecomputedText.Params. equals checks the two ints, a set of paint attributes, the locales, the
 * typeface and the direction object. hashCode covers those fields except font feature settings, so
 * two equal instances always hash alike.
 */
package app.text.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy,
            int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Builds platform parameters from the same values; the result is not kept.
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies the four values out of the platform params object, which must not be null.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        final TextLayoutParams other = (TextLayoutParams) o;
        // The int fields are checked first, so a mismatch returns before any paint getter is
        // called.
        if (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        final TextPaint paint = textPaint;
        final TextPaint otherTextPaint = other.textPaint;
        // Paint attributes are compared one by one rather than through TextPaint.equals. Floats
        // use !=, so a text size of 12.0 against 12.0001 counts as different. TextUtils.equals
        // treats two null feature strings as equal.
        if (paint.getTextSize() != otherTextPaint.getTextSize()
                || paint.getTextScaleX() != otherTextPaint.getTextScaleX()
                || paint.getTextSkewX() != otherTextPaint.getTextSkewX()
                || paint.getLetterSpacing() != otherTextPaint.getLetterSpacing()
                || paint.isElegantTextHeight() != otherTextPaint.isElegantTextHeight()
                || !TextUtils.equals(paint.getFontFeatureSettings(),
                otherTextPaint.getFontFeatureSettings())
                || paint.getFlags() != otherTextPaint.getFlags()) {
            return false;
        }
        // Both textPaint fields must be non-null here, since their locale lists are compared with
        // equals.
        if (!paint.getTextLocales().equals(otherTextPaint.getTextLocales())) {
            return false;
        }
        // Either typeface may be null, and null matches only null.
        if (paint.getTypeface() == null) {
            if (otherTextPaint.getTypeface() != null) {
                return false;
            }
        } else if (!paint.getTypeface().equals(otherTextPaint.getTypeface())) {
            return false;
        }
        // Direction heuristics match only when they are the same object, so two distinct but
        // equivalent heuristics make the objects unequal.
        return textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        // Font feature settings are left out, which keeps the hash consistent with equals because
        // equal objects still agree on every field hashed here.
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(),
                textPaint.getTextLocales(), textPaint.getTypeface(), textPaint.isElegantTextHeight(),
                textDirection, breakStrategy, hyphenationFrequency);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        builder.append(", textLocale=" + textPaint.getTextLocales());
        builder.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are read only on O and later, and they take no part in equals or
        // hashCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
