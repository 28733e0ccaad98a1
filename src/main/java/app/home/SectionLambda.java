/*
 * Deferred call that, when invoked with a composer, renders the banner row with the captured
 * items, selection callback and banner height. Every variant renders the same row.
 */
package app.home;

import java.util.List;

import ke.Function1;
import ke.Function2;
import result.Unit;

public final class SectionLambda implements Function2 {
    public final int variant;
    public final List $items;
    public final Function1 $onItemSelect;
    public final float $bannerHeight;
    public final int $$changed;

    public SectionLambda(List list, Function1 function1, float f, int i, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$onItemSelect = function1;
        this.$bannerHeight = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        int variant = this.variant;
        b1.u_2 composer = (b1.u_2) object;
        switch (variant) {
            case 0:
                {
                    // The captured change flags get their lowest bit set before going through
                    // b1.v_2.K, and the result becomes the flags argument of BannersRow. The
                    // second invoke argument is ignored.
                    int flags = b1.v_2.K($$changed | 1);
                    HomeSectionsKt.BannersRow($items, (kotlin.jvm.functions.Function1) $onItemSelect, this.$bannerHeight, composer, flags);
                    break;
                }
            default:
                {
                    int flags = b1.v_2.K($$changed | 1);
                    HomeSectionsKt.BannersRow($items, (kotlin.jvm.functions.Function1) $onItemSelect, this.$bannerHeight, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
