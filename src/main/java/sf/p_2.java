/*
 * Wraps an ef.c_2 as an og.i_2 and describes it in text.
 */
package sf;

import com.alsario.tvv3.data.local.LocalHelpers;

public final class p_2 implements og.i_2 {
    public final ef.c_2 f;

    public p_2(ef.c_2 f, int abiStability) {
        LocalHelpers.throwIfNullParam(abiStability, "abiStability");
        this.f = f;
    }

    @Override
    public final String B() {
        // Produces Class 'name', with the name taken through ff.d_2.a on the a field of the
        // wrapped value.
        return "Class '" + ff.d_2.a(this.f.a).b().b() + "'";
    }

    @Override
    public final String toString() {
        return p_2.class.getSimpleName() + ": " + this.f;
    }
}
