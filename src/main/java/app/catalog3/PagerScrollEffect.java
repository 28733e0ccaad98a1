/*
 * Resets pager selection and scroll state in one step when invoked. It picks a selected index from
 * the pager, notifies onScroll with listState, and clears any pending scroll.
 */
package app.catalog3;

import app.home.HomeContent;

import java.util.List;

public final class PagerScrollEffect implements ke.a_2 {
    public final int variant;
    public final List items;
    public final ke.k_2 onScroll;
    public final HomeContent listState;
    public final b1.j1_2 pagerState;
    public final b1.d1_2 selectedIndex;
    public final b1.d1_2 pendingScroll;

    public PagerScrollEffect(List items, ke.k_2 onScroll, HomeContent listState, b1.j1_2 pagerState,
            b1.d1_2 selectedIndex, b1.d1_2 pendingScroll, int variant) {
        this.variant = variant;
        this.items = items;
        this.onScroll = onScroll;
        this.listState = listState;
        this.pagerState = pagerState;
        this.selectedIndex = selectedIndex;
        this.pendingScroll = pendingScroll;
    }

    @Override
    public final Object invoke() {
        // With zero or one item the index is null. Otherwise e() is capped at size - 2: for
        // example, e() of 7 with 5 items gives 3.
        Integer initialIndex = this.items.size() <= 1 ? null : Integer.valueOf(Math.min(this.pagerState.e(), this.items.size() - 2));
        // selectedIndex is written before onScroll runs, so anything onScroll reads from it
        // already holds the new index. pendingScroll is cleared only afterwards.
        this.selectedIndex.setValue(initialIndex);
        this.onScroll.invoke(this.listState);
        this.pendingScroll.setValue(null);
        return vd.r_2.a;
    }
}
