/*
 * Value type whose equality depends only on size; the alignment and animation that toString
 * reports are fixed constants.
 */
package ui.model;

public final class PlaceholderConfig {
    public final long size;

    public PlaceholderConfig(long size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(this == other)) {
            // Equality compares sizes through v1.d_2.a, so two configs with the same size are
            // equal.
            return other instanceof PlaceholderConfig && v1.d_2.a(this.size, ((PlaceholderConfig) other).size) ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes only size with a constant true term, which keeps it consistent with
        // equals.
        return r3.a_2.a(3, Long.hashCode(this.size) * 31, 31) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        String size = v1.d_2.f(this.size);
        return ab.a_2.k("PlaceholderConfig(size=", size, ", verticalAlign=Bottom, animate=true)");
    }
}
