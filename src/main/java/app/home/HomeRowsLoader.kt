/*
 * Builds the home screen's catalog rows and spotlight items from rows that were already fetched.
 * load() resolves the configured keys to rows with display titles and can strip unreleased items.
 * It then gathers pinned rows and calls collectRowItems to pick up to seven spotlight items,
 * falling back from background art to posters to suggested rows. Finally it trims rows longer than
 * 25 items, caching each trimmed copy in the view model's rowCursors under rowsLock so that an
 * unchanged source row gets the same trimmed instance back.
 */
package app.home

import app.catalog2.CatalogDateFilter
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import java.time.LocalDate

internal class HomeRowsLoader(
    private val catalogKeys: List<String>,
    private val withDates: Boolean,
    private val pinnedKeys: List<String>,
    private val cacheState: HomeViewModel,
    private val rowsByKey: Map<String, CatalogRow>,
    private val titleOverrides: Map<String, String>,
    private val defaultTitles: Map<String, String>,
    private val layout: HomeLayout
) {
    companion object {
        // Spreads a budget of seven items over the rows, seed ids first, never repeating an id.
        fun collectRowItems(
            rows: List<CatalogRow>,
            filter: (MetaPreview) -> Boolean,
            seedIds: List<String>
        ): ArrayList<MetaPreview> {
            // maxOf only guards the division below; with an empty rows list the loop never runs
            // and the result is empty.
            val rowCount = maxOf(1, rows.size)
            // Example: 3 rows give perRow 2 and remainder 1, so the quotas are 3, 2, 2; with 10
            // rows, perRow is 0 and remainder is 7, so the first seven rows get one item each and
            // the rest get none.
            val perRow = 7 / rowCount
            val remainder = 7 % rowCount
            val seen = linkedSetOf<String>()
            val ordered = ArrayList<MetaPreview>()

            rows.forEachIndexed { index, row ->
                val quota = (if (index < remainder) 1 else 0) + perRow
                // Seeds keep the order of seedIds and are matched against the unfiltered items, so
                // a seed that the filter rejects is dropped by the byId lookup below.
                val seedMatches = seedIds.filter { seedId ->
                    row.items.any { item -> item.id == seedId }
                }
                // For a duplicate id within one row, associateBy keeps the last matching item.
                val byId = row.items.filter(filter).associateBy { item -> item.id }
                val seedSet = seedMatches.mapNotNull { seedId -> byId[seedId] }
                val rest = byId.values.filter { item -> item.id !in seedMatches }
                // Non-seed items are ordered by their first position in row.items, so the row's
                // original order decides ties.
                val rank: (MetaPreview) -> Comparable<*>? = { item -> row.items.indexOf(item) }
                // seen.add returns false for an id already taken, which drops repeats across rows.
                // The sequence is lazy, so only ids that the quota lets through are recorded in
                // seen, and later rows can still pick the ones the quota cuts off.
                val selected = (seedSet + rest.sortedWith(compareBy(rank))).asSequence().filter { seen.add(it.id) }.take(quota).toList()
                ordered += selected
            }
            return ordered
        }

    }
    fun load(): CatalogUpdateResult {
        // Keys with no entry in rowsByKey are skipped. An override title wins over the default,
        // and when the title is missing or blank the row keeps its own title.
        val current = catalogKeys.mapNotNull { key ->
            rowsByKey[key]?.let { row ->
                val title = titleOverrides[key] ?: defaultTitles[key]
                if (title.isNullOrBlank()) row else row.copy(title = title)
            }
        }.let {
            if (withDates) {
                val today = LocalDate.now()
                it.map { row -> CatalogDateFilter.removeUnreleased(row, today) }
            } else it
        }
        // Pinned keys use the addonId_apiType_catalogId form. Pinned rows already in current come
        // with resolved titles, while pinned keys outside catalogKeys come straight from rowsByKey
        // without any title change.
        val selected = pinnedKeys.toSet()
        val catalogKeySet = catalogKeys.toSet()
        val pinned = if (selected.isEmpty()) {
            emptyList()
        } else {
            val inCurrent = current.filter { row ->
                "${row.addonId}_${row.apiType}_${row.catalogId}" in selected
            }
            // A pinned key that is listed in catalogKeys but has no row ends up in neither part,
            // so it is dropped.
            val missingKeys = selected.filter { it !in catalogKeySet }
            inCurrent + missingKeys.mapNotNull { missingKey ->
                rowsByKey[missingKey]
            }.let {
                if (withDates) {
                    val today = LocalDate.now()
                    it.map { row -> CatalogDateFilter.removeUnreleased(row, today) }
                } else it
            }
        }
        // Both spotlight candidates draw only from pinned rows: seededNoDate needs a background
        // and seededAll needs a poster.
        val seedIds = cacheState.spotlightSeedIds
        val seededNoDate = collectRowItems(pinned, { item -> !item.background.isNullOrBlank() }, seedIds)
        val seededAll = collectRowItems(pinned, { item -> !item.poster.isNullOrBlank() }, seedIds)
        // Only when no configured row resolved are suggestions taken from the rowsByKey entries
        // outside catalogKeys, date-filtered the same way.
        val suggestedRows = current.ifEmpty {
            rowsByKey.keys.filter { it !in catalogKeySet }.mapNotNull { rowsByKey[it] }.let {
                if (withDates) {
                    val today = LocalDate.now()
                    it.map { row -> CatalogDateFilter.removeUnreleased(row, today) }
                } else it
            }
        }
        val fallbackSeeded = collectRowItems(
            suggestedRows,
            { item -> !item.background.isNullOrBlank() || !item.poster.isNullOrBlank() },
            seedIds
        )
        // The first non-empty list wins, in the order background, poster, fallback; if all three
        // are empty, the spotlight is empty.
        val spotlightSource = if (seededNoDate.isNotEmpty()) seededNoDate else if (seededAll.isNotEmpty()) seededAll else if (fallbackSeeded.isNotEmpty()) fallbackSeeded else emptyList()
        return CatalogUpdateResult(
            suggestedRows = current.map { row ->
                val key = "${row.addonId}_${row.apiType}_${row.catalogId}"
                // Rows on the MODERN layout that support skip are never trimmed.
                val shouldPreserveCarousel = layout == HomeLayout.MODERN && row.supportsSkip
                if (row.items.size <= 25 || shouldPreserveCarousel) {
                    // Removing the cursor for short or untrimmed rows means a later trim of that
                    // key is computed again instead of reusing an old entry.
                    synchronized(cacheState.rowsLock) {
                        cacheState.rowCursors.remove(key)
                    }
                    row
                } else {
                    // Long rows are trimmed to 25 items; the trimmed copy is reused while the source row is unchanged.
                    val existing = synchronized(cacheState.rowsLock) {
                        cacheState.rowCursors[key]
                    }
                    // The check is by identity: only the same row instance reuses its trimmed
                    // copy. An equal but new row is trimmed again, so a 40-item row becomes a new
                    // 25-item copy that replaces the entry.
                    if (existing != null && existing.source === row) {
                        existing.trimmed
                    } else {
                        val limited = row.copy(items = row.items.take(25))
                        synchronized(cacheState.rowsLock) {
                            cacheState.rowCursors[key] = LoadedState(row, limited)
                        }
                        limited
                    }
                }
            },
            spotlightSource = spotlightSource,
            rawCurrent = current
        )
    }
}
