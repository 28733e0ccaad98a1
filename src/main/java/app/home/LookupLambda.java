/*
 * Resolves the item of a focused catalog selection from a captured map. It follows source to its
 * payload's itemId and returns lookup.get(itemId), or null when source, payload or itemId is null.
 * Both caseIndex branches reach the same results by different control flow.
 */
package app.home;

import java.util.Map;

public final class LookupLambda implements ke.a_2 {

    public final int caseIndex;
    public final FocusedCatalogSelection source;
    public final Map lookup;

    @Override
    public final Object invoke() {
        Object obj;
        String str;
        switch (this.caseIndex) {
            case 0:
                obj = null;
                FocusedCatalogSelection focusedCatalogSelection = this.source;
                // A null source leaves the switch through break and returns obj, which is null,
                // the same result as the default branch gives.
                if (focusedCatalogSelection != null) {
                    CatalogKey catalogKey = focusedCatalogSelection.payload;
                    if (catalogKey == null) {
                        return null;
                    }
                    String str2 = catalogKey.itemId;
                    if (str2 != null) {
                        return this.lookup.get(str2);
                    }
                    return obj;
                }
                break;
            default:
                obj = null;
                FocusedCatalogSelection focusedCatalogSelection2 = this.source;
                if (focusedCatalogSelection2 == null) {
                    return null;
                }
                FocusedCatalogSelection focusedCatalogSelection3 = focusedCatalogSelection2;
                CatalogKey catalogKey2 = focusedCatalogSelection3.payload;
                if (catalogKey2 == null || (str = catalogKey2.itemId) == null) {
                    return null;
                }
                // A key absent from a standard Map also gives null, so the caller can't tell a
                // missing entry from a missing selection.
                return this.lookup.get(str);
        }
        return obj;
    }

    public LookupLambda(FocusedCatalogSelection focusedCatalogSelection, Map map, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = focusedCatalogSelection;
        this.lookup = map;
    }
}
