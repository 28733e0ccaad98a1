/*
 * Immutable settings record of seven flags and three s_2 links, whose constructor fills in
 * defaults from a bitmask. k is a shared preset built on top of an all-default instance.
 */
package sf;

public final class s_2 {
    public static final s_2 k;
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final s_2 f;
    public final boolean g;
    public final s_2 h;
    public final s_2 i;
    public final boolean j;

    static {
        // Mask 1023 sets every bit, so a, b and g are true, c, d, e and j are false, and all three
        // links are null.
        s_2 allDefaults = new s_2(false, false, false, false, false, null, false, null, null, 1023);
        s_2 nested;
        // Mask 988 leaves bits 1, 2 and 32 clear, so a and b stay false and f is allDefaults,
        // which h and i then copy; g is true and j is false.
        nested = new s_2(false, false, false, false, false, allDefaults, false, null, null, 988);
        k = nested;
    }

    public s_2(boolean a, boolean b, boolean c, boolean d, boolean e, s_2 f, boolean g, s_2 h, s_2 i, int mask) {
        // Each set bit of mask replaces the matching argument with its default value.
        a = (mask & 1) != 0 ? true : a;
        b = (mask & 2) != 0 ? true : b;
        c = (mask & 4) != 0 ? false : c;
        d = (mask & 8) != 0 ? false : d;
        e = (mask & 16) != 0 ? false : e;
        f = (mask & 32) != 0 ? null : f;
        g = (mask & 64) != 0 ? true : g;
        // Runs after f is resolved, so a defaulted h or i copies the final f.
        h = (mask & 128) != 0 ? f : h;
        i = (mask & 256) != 0 ? f : i;
        boolean j = (mask & 512) == 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
