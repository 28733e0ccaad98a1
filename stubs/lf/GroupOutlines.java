// Stands in for a shrinker outline (see lf.e_2) under a second name: endColumnGroups is lf.e_2.u,
// ending three composer groups in turn.
package lf;

public final class GroupOutlines {
    private GroupOutlines() {}

    public static void endColumnGroups(b1.u_2 composer, boolean first, boolean second, boolean third) {
        e_2.u(composer, first, second, third);
    }
}
