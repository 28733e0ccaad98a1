/*
 * Stands in for material-icons-extended's WarningAmberKt (the file class that keeps the built
 * Icons.Filled.WarningAmber) under the name its inlined getter reads and writes (the shrinker moved
 * the getter into its caller, app.broadcast.BroadcastComposables): cached is the icon once built.
 */
package app.broadcast;

public final class WarningAmber {
    private WarningAmber() {}

    public static vector.ImageVector cached;
}
