// Stands in for androidx.tv.material3.SurfaceDefaults (not served here). a(containerColor,
// contentColor, composer, changed, mask) is SurfaceDefaults.colors: bit 2 of the mask leaves the
// content colour at its default (the content colour for the container). The field a is the value
// the compiled caller reads from the object and drops; it holds the border stand-in's None.
package ui.style;

public final class m1_2 {
    public static final p5.c_2 a = p5.c_2.d;

    private m1_2() {}

    public static l1_2 a(long containerColor, long contentColor, b1.u_2 composer, int changed, int mask) {
        return new l1_2(containerColor, (mask & 2) != 0 ? 0L : contentColor);
    }
}
