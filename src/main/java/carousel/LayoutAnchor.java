/*
 * Base class for objects that report layout edge positions through five abstract getters. It also
 * carries an int bit set with helpers to add and test bits. kind picks the toString form: 1 prints
 * flags as four characters, one per byte from high to low, and any other value uses Object's form.
 */
package carousel;

public abstract class LayoutAnchor {
    public           int flags;
    public final     int kind;

    /**
     * The no-argument form sets kind 2 and leaves flags at 0, so toString falls to the default
     * branch.
     */
    public LayoutAnchor() {
        this.kind = 2;
    }

    // Packs the four bytes of the value into a four-character string.
    public static String fourCharCode(int i) {
        // For example, 0x41424344 becomes "ABCD": each shift brings one byte down and & 255 keeps
        // only that byte.
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public boolean hasFlags(int i) {
        // True only if every bit of i is set, so i = 0 always returns true.
        return (this.flags & i) == i;
    }

    public void addFlags(int i) {
        // Bits are only ever added here. No method clears them.
        this.flags = i | this.flags;
    }

    public LayoutAnchor(int i, int kind) {
        this.kind = kind;
        this.flags = i;    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                int i = this.flags;
                return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
            default:
                return super.toString();
        }
    }

    public abstract int getEndAfterPadding();

    public abstract int getLayoutEnd();

    public abstract int getLayoutStart();

    public abstract int getStartAfterPadding();

    public abstract int getStartInset();
}
