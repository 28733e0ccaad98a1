/*
 * Builds category options from raw account categories in three passes: filter and convert, drop
 * repeated ids, then sort. Each pass fills a new list, so the input list is never changed. The
 * result is ordered by label alone, with ties kept in first-seen order.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.account.RawCategory;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Turns raw categories into sorted, de-duplicated category options.
 */
public abstract class CategoryBuilder {

    /**
     * Skips categories with a blank id or name, keeps the first option per id
     * and sorts by label ignoring case.
     */
    public static final List buildCategories(List cats) {
        final List genres = new ArrayList();
        final Iterable categories = (Iterable) cats;

        for (final Object element : categories) {
            final RawCategory it = (RawCategory) element;
            // The id is trimmed before the blank check, so " 12 " and "12" count as the same id in
            // the de-duplication below.
            final String value = StringsKt.trim(it.id).toString();
            final String v = StringsKt.isBlank(value) ? null : value;
            String value2 = null;
            // The name is trimmed and checked only when the id is usable; a blank name drops the
            // entry even if its id is valid.
            if (v != null) {
                final String name = StringsKt.trim(it.name).toString();
                value2 = (StringsKt.isBlank(name) ? null : name);
            }
            DiscoverGenreOption it2 = null;
            if (value2 != null) {
                // Every option gets the trimmed id and name and the same third argument,
                // "category_id".
                it2 = new DiscoverGenreOption(v, value2, "category_id");
            }
            if (it2 != null) {
                genres.add(it2);
            }
        }
        final HashSet seenIds = new HashSet();
        final List deduped = new ArrayList();
        for (final Object option : genres) {
            // HashSet.add returns false for an id already seen, so only the first option per id is
            // kept; for example, ids 5, 7, 5 keep the first 5 and the 7.
            if (seenIds.add(((DiscoverGenreOption) option).id)) {
                deduped.add(option);
            }
        }
        bh.s_2.l0();
        // Empty input, or input where every entry is skipped, gives an empty list.
        return CollectionsKt.sortedWith((Iterable) deduped, new CaseInsensitiveComparator(0));
    }
}
