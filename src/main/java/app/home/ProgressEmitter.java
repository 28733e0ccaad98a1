/*
 * Watches (index, itemCount) pairs from a row's scroll position and asks onLoadMore for the
 * current row's next page when the index nears the end. rowLastMap remembers, per row key, the
 * item count at which a request was last made, so one count triggers at most one request.
 */
package app.home;

import java.util.Map;

import ke.Function3;
import kh.FlowCollector;
import result.Pair;
import result.Unit;
import zd.Continuation;

public final class ProgressEmitter implements FlowCollector {
    public final b1.d1_2 $currentRowState;
    public final Map $rowLastMap;
    public final Function3 $onLoadMore;
    public final String $tabId;
    public final String $section;
    public final String $rowName;

    public ProgressEmitter(b1.d1_2 mutableState, Map map, Function3 function3, String str, String str2, String str3) {
        this.$currentRowState = mutableState;
        this.$rowLastMap = map;
        this.$onLoadMore = function3;
        this.$tabId = str;
        this.$section = str2;
        this.$rowName = str3;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        int index = ((Number) pair.first).intValue();
        int itemCount = ((Number) pair.second).intValue();
        Object unit = Unit.INSTANCE;
        // An empty row never requests or clears anything.
        if (itemCount > 0) {
            HeroCarouselRow rowData = (HeroCarouselRow) $currentRowState.getValue();
            Map map = this.$rowLastMap;
            // Far from the end of the row: forget the last requested count.
            if (index < itemCount - 4) {
                map.remove(rowData.key);
                return unit;
            }
            // With itemCount 20, only indices 16 to 19 get here. A request then needs more pages,
            // no load in progress and a recorded count other than 20, so after it fires, the next
            // one waits until the count changes.
            Integer num = (Integer) map.get(rowData.key);
            if (rowData.hasMore && !rowData.isLoading && (num == null || num.intValue() != itemCount)) {
                map.put(rowData.key, Integer.valueOf(itemCount));
                String section = $section;
                String rowName = this.$rowName;
                $onLoadMore.invoke($tabId, section, rowName);
            }
        }
        return unit;
    }
}
