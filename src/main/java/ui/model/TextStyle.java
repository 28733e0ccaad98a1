/*
 * Immutable bundle of text metrics (size, line height, letter spacing, baseline, alpha) plus three
 * q1_2 styles and one n1_2 value, all fixed at construction.
 */
package ui.model;

import app.lambda.n1_2;
import app.lambda.q1_2;

public final class TextStyle {
    public final float alpha;
    public final float baseline;
    public final q1_2 bodyStyle;
    public final q1_2 captionStyle;
    public final n1_2 colors;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final q1_2 titleStyle;

    /**
     * The five floats come first, then the title, body and caption styles, then colors; swapping
     * two float arguments still compiles, so check the order against this signature.
     */
    public TextStyle(float fontSize, float lineHeight, float letterSpacing, float baseline, float alpha, q1_2 titleStyle, q1_2 bodyStyle, q1_2 captionStyle, n1_2 colors) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.baseline = baseline;
        this.alpha = alpha;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.captionStyle = captionStyle;
        this.colors = colors;
    }
}
