/*
 * An l_2 subtype that carries one hg.c_2 value fixed at construction.
 */
package sf;

public final class k_2 extends l_2 {
    public final hg.c_2 i;

    public k_2(hg.c_2 i) {
        this.i = i;
    }
}
