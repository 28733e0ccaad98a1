/*
 * Provides shared iteration state for walking a MapBuilder's slots. index advances past slots
 * until it reaches the builder's k. expectedModCount is checked against the builder's m before a
 * removal. lastReturned names the slot that remove acts on. A second use of the same fields reads
 * shorts from a ByteBuffer.
 */
package collections;

import download.DownloadHelper;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

public abstract class MapBuilderIterator {
    public int index;
    /**
     * remove throws when this is -1, and it is set back to -1 after each removal.
     */
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    // Sets up the shared default instance once.
    public MapBuilderIterator() {
        if (DownloadHelper.defaultInstance == null) {
            DownloadHelper.defaultInstance = new DownloadHelper(3);
        }
    }

    public boolean hasNext() {
        // Compares against the builder's k; skipRemovedEntries should run first so that index does
        // not stop on a skipped slot.
        return this.index < ((MapBuilder) this.map).k;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.map).m != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void remove() {
        this.checkForComodification();
        // A second remove without a new next() fails here, because the previous removal reset
        // lastReturned.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        } else {
            MapBuilder builder = (MapBuilder) this.map;
            builder.c();
            builder.l(this.lastReturned);
            this.lastReturned = -1;
            // Resyncing with the builder's m lets this iterator's own removals pass later
            // comodification checks.
            this.expectedModCount = builder.m;
        }
    }

    public void skipRemovedEntries() {
        // Skips slots whose h entry is negative, and stops at k so it never reads past the used
        // range.
        while(this.index < ((MapBuilder) this.map).k && ((MapBuilder) this.map).h[this.index] < 0) {
            ++this.index;
        }

    }

    // Reads a short at the given offset if it lies below the size bound, else 0.
    public int readShortAt(int offset){
        if (offset < expectedModCount)
            return ((ByteBuffer) map).getShort(lastReturned + offset);
        return 0;
    }

    /**
     * This constructor skips the DownloadHelper set-up done by the no-argument constructor.
     */
    public MapBuilderIterator(int unused) {}

}
