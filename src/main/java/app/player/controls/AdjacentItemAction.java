/*
 * Builds a click handler that picks the item next to a fixed position in a list and passes it to a
 * value callback. The position, the direction and the list are fixed at construction, so each
 * click selects the same neighbour unless a new instance is made.
 */
package app.player.controls;

import java.util.List;

import callbacks.ClickAction;
import callbacks.ValueCallback;
import kotlin.Unit;

public final class AdjacentItemAction implements ClickAction {
    public final int direction;
    public final List items;
    public final ValueCallback onItemSelected;
    /**
     * Position of the current item in items; the neighbour is found relative to it when invoke
     * runs, not when the action is built.
     */
    public final int index;

    public AdjacentItemAction(
            int index,
            int direction,
            List items,
            ValueCallback onItemSelected
    ) {
        this.direction = direction;
        this.onItemSelected = onItemSelected;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only direction 0 steps back. Any other value steps forward, so for index 3 direction 0
        // selects item 2 and direction 1 or 5 selects item 4. items.get throws for an out-of-range
        // position, so the chosen neighbour must exist in the list.
        switch (direction) {
            case 0:
                int previousIndex = index - 1;
                Object previousItem = items.get(previousIndex);
                onItemSelected.invoke(previousItem);
                return Unit.INSTANCE;
            default:
                int nextIndex = index + 1;
                Object nextItem = items.get(nextIndex);
                onItemSelected.invoke(nextItem);
                return Unit.INSTANCE;
        }
    }
}
