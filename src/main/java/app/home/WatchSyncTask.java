/*
 * Gathers a snapshot from several observable values and sends it to target in one call: the
 * current row's index, two progress figures, the total, and a map from row key to count. Rows with
 * a negative globalRowIndex are left out of the map, and rows with no stored count get 0. For
 * example, rows with indexes -1, 0 and 3 give a map of two entries.
 */
package app.home;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Hands the grid scroll position, the current row index and the per-row counts to {@code target}. */
public final class WatchSyncTask implements b1.l0_2 {
    public final ke.q_2 target;
    public final b1.d1_2 currentItem;
    public final b1.d1_2 items;
    public final Map counts;
    public final b1.d1_2 progressState;
    public final b1.d1_2 total;

    public WatchSyncTask(ke.q_2 target, b1.d1_2 currentItem, b1.d1_2 items, Map counts, b1.d1_2 progressState,
            b1.d1_2 total) {
        this.target = target;
        this.currentItem = currentItem;
        this.items = items;
        this.counts = counts;
        this.progressState = progressState;
        this.total = total;
    }

    @Override
    public final void a() {
        HeroCarouselRow current = (HeroCarouselRow) currentItem.getValue();
        // With no current row, the index sent is 0, the same as for the first row.
        int currentKey = current != null ? current.globalRowIndex : 0;
        Iterable all = (List) items.getValue();
        ArrayList filtered = new ArrayList<>();
        for (Object row : all) {
            if (((HeroCarouselRow) row).globalRowIndex >= 0) {
                filtered.add(row);
            }
        }
        int capacity = wd.b0_2.o(wd.q_2.I(filtered, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // The LinkedHashMap keeps rows in item order, and its capacity never drops below 16. Rows
        // that share a key share one entry.
        Map countsMap = new LinkedHashMap<>(initialCapacity);
        for (HeroCarouselRow row : (ArrayList<HeroCarouselRow>) filtered) {
            String key = row.key;
            Integer value = (Integer) counts.get(key);
            countsMap.put(key, value != null ? value.intValue() : 0);
        }
        b1.f3_2 state = this.progressState;
        Integer currentCached = ((c0.x) state.getValue()).e.b.e();
        Integer currentCompleted = ((c0.x) state.getValue()).e.c.e();
        Integer currentIndex = currentKey;
        Integer currentTotal = ((Number) total.getValue()).intValue();
        // The argument order is cached, completed, row index, total, then the map.
        this.target.n(currentCached, currentCompleted, currentIndex, currentTotal, countsMap);
    }
}
