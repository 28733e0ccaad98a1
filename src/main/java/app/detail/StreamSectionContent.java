/*
 * Replays a stream section call. It stores the addon title, stream list, counts and callbacks, and
 * on invoke forwards them with the supplied composer to DetailEvent.streamSection.
 */
package app.detail;

import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import java.util.List;
import result.Unit;

public final class StreamSectionContent implements Function2 {
    public final int $variant;
    public final String $addonTitle;
    /**
     * Boxed, so it may be null, unlike the uncached count; it is passed on unchanged.
     */
    public final Integer $cachedCount;
    public final List $streams;
    public final int $uncachedCount;
    public final Function0 $onBack;
    public final Function1 $onStreamSelected;

    /**
     * The changed argument is accepted but not stored, because every replay uses a fixed mask
     * instead.
     */
    public StreamSectionContent(String addonTitle, List streams, Function1 onStreamSelected, Integer cachedCount, int uncachedCount, Function0 onBack, int changed, int variant) {
        this.$variant = variant;
        this.$addonTitle = addonTitle;
        this.$streams = streams;
        this.$onStreamSelected = onStreamSelected;
        this.$cachedCount = cachedCount;
        this.$uncachedCount = uncachedCount;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so the variant does not affect the result. Each branch
        // passes 1 through updateChangedFlags rather than any captured mask, and reads the second
        // argument only as a Number.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                DetailEvent.streamSection(this.$addonTitle, this.$streams, this.$onStreamSelected, this.$cachedCount, this.$uncachedCount, this.$onBack, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                DetailEvent.streamSection(this.$addonTitle, this.$streams, this.$onStreamSelected, this.$cachedCount, this.$uncachedCount, this.$onBack, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
