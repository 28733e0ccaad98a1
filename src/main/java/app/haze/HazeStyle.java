/*
 * Value type describing a haze style by tint color, blur radius and noise factor. Equality and
 * hashing cover all three fields, so styles can be compared or used as keys.
 */
package app.haze;

import w1.v_2;

public final class HazeStyle {
    public final float blurRadius;
    public final float noiseFactor;
    public final long tint;

    static {
        long l = v_2.l;
    }

    public HazeStyle(float f, float f2, long j) {
        this.tint = j;
        this.blurRadius = f;
        this.noiseFactor = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HazeStyle) {
            HazeStyle hazeStyle = (HazeStyle) obj;
            // Tint and blur radius are compared through their own helpers, while noise uses
            // Float.compare, so two NaN noise values count as equal.
            if (v_2.d(this.tint, hazeStyle.tint) && m3.f_2.c(this.blurRadius, hazeStyle.blurRadius) && Float.compare(this.noiseFactor, hazeStyle.noiseFactor) == 0) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int m = v_2.m;
        return Float.hashCode(this.noiseFactor) + lf.e_2.c(this.blurRadius, Long.hashCode(this.tint) * 31, 31);
    }

    public final String toString() {
        return ab.a_2.s("HazeStyle(tint=", v_2.j(this.tint), ", blurRadius=", m3.f_2.d(this.blurRadius), ", noiseFactor=").append(this.noiseFactor)
                .append(")").toString();
    }
}
