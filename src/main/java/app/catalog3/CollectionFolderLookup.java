/*
 * Maps an item index to a value over a list of folders, for use as a function called per index.
 * Variant 0 returns the fixed content-type string "collection_folder". Every other variant returns
 * null.
 */
package app.catalog3;

import com.alsario.tvv3.domain.model.CollectionFolder;

import java.util.List;

public final class CollectionFolderLookup implements ke.k_2 {
    public final int variant;
    public final List folders;

    public CollectionFolderLookup(int variant, List folders) {
        this.variant = variant;
        this.folders = folders;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = variant;
        // The argument must be a Number: a value of another type throws ClassCastException, and
        // null throws NullPointerException.
        int index = ((Number) p1).intValue();

        switch (i) {
            case 0:
                // Every branch calls get(index) before returning, so an index outside the list
                // fails even where the element is thrown away. In variant 0 an element that is not
                // a CollectionFolder also fails the cast.
                CollectionFolder folder = (CollectionFolder) this.folders.get(index);
                return "collection_folder";
            case 1:
                this.folders.get(index);
                return null;
            case 2:
                this.folders.get(index);
                return null;
            case 3:
                this.folders.get(index);
                return null;
            case 4:
                this.folders.get(index);
                return null;
            case 5:
                this.folders.get(index);
                return null;
            case 6:
                this.folders.get(index);
                return null;
            case 7:
                this.folders.get(index);
                return null;
            case 8:
                this.folders.get(index);
                return null;
            case 9:
                this.folders.get(index);
                return null;
            case 10:
                this.folders.get(index);
                return null;
            // Unknown variants behave like variants 1 to 10: they read the element and return
            // null.
            default:
                this.folders.get(index);
                return null; 
        }
    }
}
