/*
 * Holds all inputs for MetaPreviewCardKt.MetaPreviewCard and forwards them when invoked with a
 * composer. The inputs are a MetaPreview with its style, the focus and selection flags, the
 * labels, and the click, long-click, focus and blur callbacks. Fields are assigned once in the
 * constructor and read only in invoke. invoke casts its first argument to b1.u_2, ignores the
 * second and returns vd.r_2.a.
 */
package app.catalog3;

import com.alsario.tvv3.domain.model.MetaPreview;

public final class MetaPreviewCard3 implements ke.n_2 {
    public final MetaPreview metaPreview;
    public final p1.r_2 modifier;
    public final u1.x layout;
    public final PosterCardStyle style;
    public final boolean isFocused;
    public final boolean isSelected;
    public final int index;
    public final boolean showLabel;
    public final boolean showRating;
    public final String title;
    public final String subtitle;
    public final ke.k_2 onClick;
    public final boolean enabled;
    public final ke.k_2 onLongClick;
    public final ke.a_2 onFocus;
    public final ke.a_2 onBlur;
    public final int kind;
    public final int flags;

    /**
     * Nothing is checked here: null values or callbacks go straight through to MetaPreviewCard.
     */
    public MetaPreviewCard3(MetaPreview metaPreview, p1.r_2 modifier, u1.x layout, PosterCardStyle style,
            boolean isFocused, boolean isSelected, int index, boolean showLabel, boolean showRating, String title,
            String subtitle, ke.k_2 onClick, boolean enabled, ke.k_2 onLongClick, ke.a_2 onFocus, ke.a_2 onBlur,
            int kind, int flags) {
        this.metaPreview = metaPreview;
        this.modifier = modifier;
        this.layout = layout;
        this.style = style;
        this.isFocused = isFocused;
        this.isSelected = isSelected;
        this.index = index;
        this.showLabel = showLabel;
        this.showRating = showRating;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // kind is used only to build changed, with bit 0 forced on, so kind 6 becomes 7 before K.
        int changed = b1.v_2.K(kind | 1);

        // The argument order must follow MetaPreviewCard's parameters exactly. flags is passed
        // unchanged after composer and changed.
        MetaPreviewCardKt.MetaPreviewCard(metaPreview, modifier, layout, style, isFocused, isSelected, index, showLabel, showRating, title, subtitle, onClick, enabled, onLongClick, onFocus, onBlur, composer, changed, flags);
        return vd.r_2.a;
    }
}
