/*
 * Pairs a LinkedHashMap with a list built from its key set, which a LinkedHashMap iterates in
 * insertion order; a null map throws at keySet.
 */
package app.home;

import java.util.LinkedHashMap;
import java.util.List;

public final class CacheKeys {

    public final LinkedHashMap entries;
    public final List keyList;

    public CacheKeys(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
        this.keyList = wd.p_2.C0(linkedHashMap.keySet());
    }
}
