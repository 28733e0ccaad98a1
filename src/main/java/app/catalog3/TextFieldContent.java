/*
 * Stores text, hint, modifier, size and value for CatalogComposables.renderTextField and passes
 * them on when invoked with a composer.
 */
package app.catalog3;

public final class TextFieldContent implements ke.n_2 {
    public final String text;
    public final String hint;
    public final p1.r_2 modifier;
    public final float textSize;
    public final String value;
    public final int maxLines;

    public TextFieldContent(String text, String hint, p1.r_2 modifier, float textSize, String value, int maxLines) {
        this.text = text;
        this.hint = hint;
        this.modifier = modifier;
        this.textSize = textSize;
        this.value = value;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // maxLines reaches the renderer only through changed, with its lowest bit set, so 2
        // becomes 3 before K.
        int changed = b1.v_2.K(maxLines | 1);
        CatalogComposables.renderTextField(text, hint, modifier, textSize, value, composer, changed);
        return vd.r_2.a;
    }
}
