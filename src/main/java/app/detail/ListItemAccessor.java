/*
 * Turns a boxed index into a value derived from one element of a captured list, with kind choosing
 * what is returned. Kinds 4 and 21 return the element itself as an Integer. Kind 8 returns a tag
 * naming the row's type, and kind 9 returns a tag or item type for the key inside a SectionTitle.
 * Every other kind reads the element and returns null. Because every branch calls items.get, an
 * out-of-range index fails the same way whatever the kind.
 */
package app.detail;

import app.home.CatalogKey;
import app.home.CatalogRowState;
import app.home.CollectionFolder2;
import app.home.CollectionRow;
import app.home.ContinueWatchingItem;
import app.home.ItemKey;
import app.home.SectionTitle;
import java.util.List;

/**
 * The single-argument invoke accepts any Number and takes its int value, so a Long index works
 * too, and a fractional one is truncated.
 */
public final class ListItemAccessor implements ke.k_2 {
    // Selects which per-index lookup invoke runs.
    public final int kind;
    /**
     * The element type this list must hold depends on kind: Integer for 4 and 21, CatalogRowState
     * or CollectionRow for 8, and SectionTitle for 9.
     */
    public final List items;

    /**
     * kind must match the element type of list, since invoke casts by kind; a kind outside 0 to 28
     * falls to the default branch.
     */
    public ListItemAccessor(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object indexObject) {
        switch (this.kind) {
            case 0: {
                int index = ((Number) indexObject).intValue();
                // List.get throws IndexOutOfBoundsException for an index below 0 or at or above
                // the size, so the index is checked here even though null is returned.
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) indexObject).intValue();
                // A non-Integer element throws ClassCastException, and a null element is returned
                // as null.
                Integer value = (Integer) this.items.get(index);
                return value;
            }
            case 5: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 6: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 7: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 8: {
                int index = ((Number) indexObject).intValue();
                // Only CatalogRowState and CollectionRow are accepted. Anything else, a null
                // element included, fails both checks and throws ag.k0_2.
                Object row = this.items.get(index);
                if (row instanceof CatalogRowState) {
                    return "catalog_row";
                }
                if (!(row instanceof CollectionRow)) {
                    throw new ag.k0_2();
                }
                return "collection_row";
            }
            case 9: {
                int index = ((Number) indexObject).intValue();
                // The element must be a SectionTitle, and its key decides the result. A CatalogKey
                // returns its own itemType, so different catalog item types give different values.
                // Every continue-watching key shares one tag, and every collection-folder key
                // shares another.
                ItemKey itemKey = ((SectionTitle) this.items.get(index)).key;
                if (itemKey instanceof ContinueWatchingItem) {
                    return "modern_cw_card";
                }
                if (itemKey instanceof CatalogKey) {
                    return ((CatalogKey) itemKey).itemType;
                }
                if (itemKey instanceof CollectionFolder2) {
                    return "modern_collection_folder_card";
                }
                // A key of any other ItemKey subtype, or a null key, reaches this throw.
                throw new ag.k0_2();
            }
            case 10: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 11: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 12: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 13: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 14: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 15: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 16: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 17: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 18: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 19: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 20: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 21: {
                int index = ((Number) indexObject).intValue();
                // Behaves like kind 4 and returns the element as an Integer.
                Integer value = (Integer) this.items.get(index);
                return value;
            }
            case 22: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 23: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 24: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 25: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 26: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 27: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            case 28: {
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                // Any kind above 28 or below 0 lands here and behaves like the null-returning
                // kinds.
                int index = ((Number) indexObject).intValue();
                this.items.get(index);
                return null;
            }
        }
    }

    /**
     * Stores only list and kind, so instances from either constructor act the same for the same
     * kind and list.
     */
    public ListItemAccessor(a3.c0_2 scope, List list, int i) {
        this.kind = i;
        this.items = list;
    }
}
