/*
 * Computes a value from a c0.x state each time it is invoked, with kind choosing which value. Kind
 * 0 gives a boolean, kind 1 the n count of h(), kinds 2 and 3 the result of i.a(). Kind 5 gives
 * the first entry's a field, and kind 4 and the default give that field paired with the count.
 */
package app.detail;

import java.util.List;

public final class StatusSummaryProvider implements ke.a_2 {
    // Selects which value of the list state invoke reports.
    public final int kind;
    public final c0.x state;

    public StatusSummaryProvider(c0.x state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                c0.s_2 counterPair = this.state.e;
                // True when counterPair.b.e() is positive, or when it is zero and
                // counterPair.c.e() exceeds 200. Example: 0 and 250 give true, and 0 and 150 give
                // false.
                return counterPair.b.e() > 0 || (counterPair.b.e() == 0 && counterPair.c.e() > 200);
            }
            case 1:
                return this.state.h().n;
            case 2:
                return this.state.i.a();
            case 3:
                return this.state.i.a();
            case 4: {
                c0.p_2 currentPage = this.state.h();
                int count = currentPage.n;
                // When m0 yields null, the first value falls back to 0, giving the pair (0, n).
                c0.q_2 firstItem = (c0.q_2) wd.p_2.m0((List) currentPage.k);
                Integer firstValue = firstItem != null ? firstItem.a : 0;
                Integer countValue = count;
                return new vd.j(firstValue, countValue);
            }
            case 5: {
                c0.q_2 firstItem = (c0.q_2) wd.p_2.m0((List) this.state.h().k);
                return firstItem != null ? firstItem.a : 0;
            }
            default: {
                c0.p_2 currentPage = this.state.h();
                int count = currentPage.n;
                c0.q_2 firstItem = (c0.q_2) wd.p_2.m0((List) currentPage.k);
                Integer firstValue = firstItem != null ? firstItem.a : 0;
                Integer countValue = count;
                return new vd.j(firstValue, countValue);
            }
        }
    }
}
