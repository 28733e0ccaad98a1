/*
 * List that answers contains, indexOf, lastIndexOf and remove(Object) only for o0_2 instances, so
 * any other argument, including null, is reported absent without touching the stored elements; add
 * and the other inherited methods take any object.
 */
package collections;

import java.util.ArrayList;

import qg.o0_2;

/**
 * An ArrayList whose lookups and removals only match o0_2 elements;
 * any other object is treated as absent.
 */
public final class TypeFilteredList extends ArrayList implements BroadcastViewModel {
    @Override
    public final boolean contains(Object obj) {
        return (obj instanceof o0_2) && super.contains((o0_2) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-o0_2 argument gets -1, the usual ArrayList not-found result, so callers need no
        // type check of their own.
        return obj instanceof o0_2 ? super.indexOf((o0_2) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof o0_2 ? super.lastIndexOf((o0_2) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj instanceof o0_2) && super.remove((o0_2) obj);
    }

    public TypeFilteredList(int initialCapacity) {
        super(initialCapacity);
    }
}
