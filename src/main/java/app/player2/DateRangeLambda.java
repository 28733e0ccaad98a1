/*
 * Two-argument lambda that captures every input of EpgComposablesKt.epgGrid and redraws the grid
 * with those inputs when invoked with a composer, always passing a fixed flag value.
 */
package app.player2;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public final class DateRangeLambda implements ke.n_2 {
    public final List programmes;
    public final Map programmesByChannel;
    public final LocalDateTime update;
    public final int state;
    public final float end;
    public final float start;
    public final ke.k_2 setColor;
    public final ke.k_2 onSelect;
    public final ke.k_2 uriHandler;
    public final p1.r_2 tag;

    /**
     * Position is preserved: f is stored as end and f2 as start, and they are forwarded in that
     * same order. The trailing int is not stored.
     */
    public DateRangeLambda(List list, Map map, LocalDateTime localDateTime, int i, float f, float f2, ke.k_2 function1,
            ke.k_2 function12, ke.k_2 function13, p1.r_2 modifier, int i2) {
        this.programmes = list;
        this.programmesByChannel = map;
        this.update = localDateTime;
        this.state = i;
        this.end = f;
        this.start = f2;
        this.setColor = function1;
        this.onSelect = function12;
        this.uriHandler = function13;
        this.tag = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b1.u_2 composer = (b1.u_2) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored, and b1.v_2.K(100887553) supplies the flags instead.
        int changed = b1.v_2.K(100887553);
        EpgComposablesKt.epgGrid(programmes, programmesByChannel, update, state, end, start, setColor, onSelect,
                uriHandler, tag, composer, changed);
        return vd.r_2.a;
    }
}
