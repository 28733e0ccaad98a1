/*
 * Click action that forwards a meta preview to its callback and then, when a next item exists at a
 * positive index, runs a completion callback.
 */
package app.detail;

import com.alsario.tvv3.domain.model.MetaPreview;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class MetaPreviewClickAction implements Function0 {
    public final int $variant;
    public final boolean $hasNext;
    public final int $nextIndex;
    public final Function0 $onComplete;
    public final Function1 $onClick;
    public final MetaPreview $preview;

    public MetaPreviewClickAction(Function1 onClick, MetaPreview preview, boolean hasNext, int nextIndex, Function0 onComplete, int variant) {
        this.$variant = variant;
        this.$onClick = onClick;
        this.$preview = preview;
        this.$hasNext = hasNext;
        this.$nextIndex = nextIndex;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                this.$onClick.invoke(this.$preview);
                // Both conditions must hold. With hasNext true but nextIndex 0 the completion is
                // skipped, and with nextIndex 3 it runs, always after the click callback. Both
                // variants behave the same, so the stored variant has no effect.
                if (this.$hasNext && this.$nextIndex > 0) {
                    this.$onComplete.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$preview);
                if (this.$hasNext && this.$nextIndex > 0) {
                    this.$onComplete.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
