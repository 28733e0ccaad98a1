/*
 * Bundles three HashMap references exactly as passed, so changes made through the caller's maps
 * show here.
 */
package sf;

import java.util.HashMap;

public final class a_2 {
    public final HashMap a;
    public final HashMap b;
    public final HashMap c;

    public a_2(HashMap a, HashMap b, HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
