/*
 * Wraps a click callback and a meta preview as a no-argument action; the variant decides whether a
 * null preview is still forwarded.
 */
package app.detail;

import com.alsario.tvv3.domain.model.MetaPreview;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class MetaPreviewAction implements Function0 {
    public final Function1 $onClick;
    public final int $variant;
    public final MetaPreview $preview;

    /**
     * This constructor always uses variant 2, the only path that drops a null preview instead of
     * passing it on.
     */
    public MetaPreviewAction(MetaPreview preview, Function1 onClick) {
        this.$variant = 2;
        this.$preview = preview;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 3 and any unknown value forward the preview unchanged, so a null preview
        // reaches the callback as null.
        switch (this.$variant) {
            case 0:
                this.$onClick.invoke(this.$preview);
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(this.$preview);
                return Unit.INSTANCE;
            case 2:
                // Only this variant skips the callback when there is no preview.
                MetaPreview metaPreview = this.$preview;
                if (metaPreview != null) {
                    this.$onClick.invoke(metaPreview);
                }
                return Unit.INSTANCE;
            case 3:
                this.$onClick.invoke(this.$preview);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$preview);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor that takes the variant explicitly; any value outside 0 to 3 falls to the
     * default branch.
     */
    public MetaPreviewAction(Function1 onClick, MetaPreview preview, int variant) {
        this.$variant = variant;
        this.$onClick = onClick;
        this.$preview = preview;
    }
}
