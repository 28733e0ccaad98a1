/*
 * Renders one entry of a stream list. From the item scope, the item index and a composer, it draws
 * a StreamItem for the stream at that index. It records which inputs changed and lets the composer
 * decide whether to skip the work. The click and badge callbacks are cached in composer slots and
 * rebuilt only when their captured inputs change. Title style and badge presence depend on the
 * item's position relative to the selected index and to the first item.
 */
package app.stream2;

import app.catalog.BadgeQueryLambda;
import app.player2.StreamSelectLambda;
import app.stream.StreamHelpers;
import app.compat.c_2;

import com.alsario.tvv3.domain.model.Stream;

import java.util.List;

public final class StreamListComposable implements ke.p_2 {
    public final int selectedIndex;
    public final List badges;
    public final List ids;
    public final u1.x subtitleStyle;
    public final u1.x titleStyle;
    public final List streams;
    public final ke.k_2 onSelect;
    public final boolean selectable;
    public final String query;
    public final List tags;

    public StreamListComposable(List list, ke.k_2 function1, boolean z, int i, List list2, u1.x titleStyle, u1.x subtitleStyle, List list3, String str, List list4) {
        this.streams = list;
        this.onSelect = function1;
        this.selectable = z;
        this.selectedIndex = i;
        this.ids = list2;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.badges = list3;
        this.query = str;
        this.tags = list4;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ke.a_2 function0;
        c0.c_2 scope = (c0.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        b1.u_2 c = (b1.u_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Unless the caller already supplied the bits, 4 or 2 records whether the scope changed;
        // 32 or 16 below do the same for the index.
        if ((intValue2 & 6) == 0) {
            i = (c.f(scope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        int i2 = i;
        if ((i2 & 48) == 0) {
            i2 |= c.d(intValue) ? 32 : 16;
        }
        // The body runs only when c.U allows it, and the second argument is false when (i2 & 147)
        // equals 146. Otherwise c.X is called and nothing is drawn.
        if (c.U(i2 & 1, (i2 & 147) != 146)) {
            Stream stream = (Stream) this.streams.get(intValue);
            c.d0(461493029);
            // The select callback is rebuilt only if onSelect or the stream changed or the slot
            // holds the empty marker; otherwise the instance from the previous pass is reused.
            boolean changed = c.f(this.onSelect) | c.f(stream);
            ke.k_2 function1 = this.onSelect;
            Object cached = c.R();
            b1.h_2 empty = b1.o_2.a;
            if (changed || cached == empty) {
                cached = new StreamSelectLambda(function1, stream, 2);
                c.o0(cached);
            }
            ke.a_2 onSelect = (ke.a_2) cached;
            u1.x titleStyle = null;
            if (this.selectable) {
                // The upper bound is the last index of ids, or 0 when ids is empty. c_2.k receives
                // the selected index with bounds 0 and that value.
                int lastIndex = w.q_2.r(this.ids);
                int i3 = 0;
                if (lastIndex >= 0) {
                    i3 = lastIndex;
                }
                // The item matching c_2.k's result gets titleStyle; otherwise item 0 gets
                // subtitleStyle and every other item gets none.
                if (intValue == c_2.k(this.selectedIndex, 0, i3)) {
                    titleStyle = this.titleStyle;
                } else if (intValue == 0) {
                    titleStyle = this.subtitleStyle;
                }
            } else if (intValue == 0) {
                // Without selection, only the first item is styled, using subtitleStyle.
                titleStyle = this.subtitleStyle;
            }
            // Only the first item gets a badge callback, and only when badges is non-empty; every
            // other item passes null. The start and end group calls stay balanced in both
            // branches.
            if (intValue != 0 || this.badges.isEmpty()) {
                c.d0(462307521);
                c.p(false);
                function0 = null;
            } else {
                c.d0(461955486);
                // The badge callback is rebuilt when query, tags or badges changed.
                boolean changed2 = c.f(this.query) | c.f(this.tags) | c.f(this.badges);
                String str = this.query;
                List list = this.tags;
                List list2 = this.badges;
                Object cached2 = c.R();
                if (changed2 || cached2 == empty) {
                    cached2 = new BadgeQueryLambda(str, list, list2, 8);
                    c.o0(cached2);
                }
                function0 = (ke.a_2) cached2;
                c.p(false);
            }
            StreamHelpers.StreamItem(stream, onSelect, titleStyle, function0, c, 0);
            c.p(false);
        } else {
            c.X();
        }
        return vd.r_2.a;
    }
}
