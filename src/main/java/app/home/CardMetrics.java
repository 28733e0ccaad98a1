/*
 * Immutable width and height pair with value equality: two instances are equal when m3.f_2.c
 * accepts both the widths and the heights, and the hash mixes both dimensions.
 */
package app.home;

public final class CardMetrics {
    public final float width;
    public final float height;

    public CardMetrics(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardMetrics) {
                CardMetrics metrics = (CardMetrics) other;
                if (m3.f_2.c(width, metrics.width) && m3.f_2.c(height, metrics.height)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width is weighted by 31, so swapped dimensions such as 100x50 and 50x100 usually hash
        // differently.
        return Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    @Override
    public final String toString() {
        return "ModernCatalogCardMetrics(width=" + m3.f_2.d(width) + ", height=" + m3.f_2.d(height) + ")";
    }
}
