/*
 * Wraps a no-argument action that updates continue-watching state, in one of two shapes chosen by
 * kind. Kind 1 is built from a CatalogUiState. It clamps a remembered position to a row index,
 * writes a tag and that index into two state holders and bumps a counter. It then passes the
 * item's key, season, episode and NextUp-ness to a callback and finally clears the pending state.
 * Kind 0 runs a captured action, sets primaryState to true and hands the other states to
 * DetailEvent.Refresh.
 */
package app.detail;

import app.home.CatalogUiState;
import app.home.ContinueItem;
import app.home.ContinueKeys;
import app.home.InProgressItem;
import app.home.NextUp;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContinueWatchingUpdater implements ke.a_2 {
    // Selects which captured behaviour invoke runs.
    public final int kind;
    /**
     * Holds a CatalogUiState for kind 1 or the captured ke.a_2 action for kind 0.
     */
    public final Object source;
    /**
     * An AtomicInteger position for kind 1 and a b1.d1_2 for kind 0; handler and item split the
     * same way.
     */
    public final Object anchor;
    public final Object handler;
    public final Object item;
    public final b1.d1_2 primaryState;
    public final b1.d1_2 secondaryState;
    /**
     * Declared b1.d1_2, but kind 1 stores a b1.j1_2 here and casts it back before using it as a
     * counter.
     */
    public final b1.d1_2 countState;
    public final b1.d1_2 pendingState;

    public ContinueWatchingUpdater(CatalogUiState catalogState, AtomicInteger anchor, ke.p_2 handler, ContinueItem item,
            b1.d1_2 primaryState, b1.d1_2 secondaryState, b1.j1_2 countState, b1.d1_2 pendingState) {
        this.kind = 1;
        this.source = catalogState;
        this.anchor = anchor;
        this.handler = handler;
        this.item = item;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.countState = countState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ke.a_2 action = (ke.a_2) this.source;
                b1.d1_2 anchorState = (b1.d1_2) this.anchor;
                b1.d1_2 handlerState = (b1.d1_2) this.handler;
                b1.d1_2 itemState = (b1.d1_2) this.item;
                // The captured action runs first and primaryState becomes true next. Refresh then
                // receives the states in its own order: secondary, pending, anchor, handler, item,
                // count.
                action.invoke();
                this.primaryState.setValue(Boolean.TRUE);
                DetailEvent.Refresh(this.secondaryState, this.pendingState, anchorState, handlerState, itemState, this.countState);
                return vd.r_2.a;
            }
            default: {
                CatalogUiState catalogState = (CatalogUiState) this.source;
                AtomicInteger atomicInteger = (AtomicInteger) this.anchor;
                ke.p_2 onSelect = (ke.p_2) this.handler;
                ContinueItem continueItem = (ContinueItem) this.item;
                b1.j1_2 counter = (b1.j1_2) this.countState;
                // Clamp the remembered row position into [0, rows - 2]; no target with a single row.
                Integer targetIndex;
                if (catalogState.getRows().size() <= 1) {
                    targetIndex = null;
                } else {
                    // Example: with 5 rows, a remembered position of 7 gives min(7, 3) = 3, and a
                    // position of -2 gives -2, which is raised to 0.
                    int min = Math.min(atomicInteger.get(), catalogState.getRows().size() - 2);
                    targetIndex = min < 0 ? 0 : min;
                }
                // The tag is written only when a target index exists, so with zero or one row both
                // states become null.
                this.primaryState.setValue(targetIndex != null ? "continue_watching" : null);
                this.secondaryState.setValue(targetIndex);
                // Runs on every invocation, whether or not a target index was found.
                counter.g(counter.e() + 1);
                String keyFor = ContinueKeys.keyFor(continueItem);
                Integer season;
                // Season and episode come from progress for an InProgressItem or from info for a
                // NextUp. Any other ContinueItem subtype throws ag.k0_2 before the callback is
                // reached.
                if (continueItem instanceof InProgressItem) {
                    season = ((InProgressItem) continueItem).getProgress().getSeason();
                } else if (continueItem instanceof NextUp) {
                    season = ((NextUp) continueItem).getInfo().getSeason();
                } else {
                    throw new ag.k0_2();
                }
                Integer episode;
                if (continueItem instanceof InProgressItem) {
                    episode = ((InProgressItem) continueItem).getProgress().getEpisode();
                } else if (continueItem instanceof NextUp) {
                    episode = ((NextUp) continueItem).getInfo().getEpisode();
                } else {
                    throw new ag.k0_2();
                }
                // The last argument is true only for NextUp items.
                onSelect.e(keyFor, season, episode, continueItem instanceof NextUp);
                // pendingState is cleared only after the callback returns, so it keeps its value
                // if the callback throws.
                this.pendingState.setValue(null);
                return vd.r_2.a;
            }
        }
    }

    /**
     * Builds kind 0. anchor, handler and item receive the anchor, handler and item state holders,
     * and the remaining holders go to the same-named fields.
     */
    public ContinueWatchingUpdater(ke.a_2 action, b1.d1_2 primaryState, b1.d1_2 secondaryState, b1.d1_2 pendingState,
            b1.d1_2 anchorState, b1.d1_2 handlerState, b1.d1_2 itemState, b1.d1_2 countState) {
        this.kind = 0;
        this.source = action;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.pendingState = pendingState;
        this.anchor = anchorState;
        this.handler = handlerState;
        this.item = itemState;
        this.countState = countState;
    }
}
