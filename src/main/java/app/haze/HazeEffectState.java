/*
 * Groups the observable values for one haze effect. Blur configuration and style come from the
 * constructor, while size and offset each start from the packed constant below in their own
 * holder.
 */
package app.haze;

import app.slots.m1_2;
import app.slots.v_2;

public final class HazeEffectState {
    public final m1_2 blurConfig;
    public final m1_2 hazeStyle;
    // 9205357640488583168L is 0x7FC000007FC00000: two packed NaN floats, i.e. the unspecified value.
    public final m1_2 size = v_2.B(new v1.d_2(9205357640488583168L));
    public final m1_2 offset = v_2.B(new v1.a_2(9205357640488583168L));

    public HazeEffectState(h0.e_2 contentAlignment, HazeStyle hazeStyle) {
        this.blurConfig = v_2.B(contentAlignment);
        this.hazeStyle = v_2.B(hazeStyle);
    }
}
