/*
 * Stands in for androidx.tv.foundation.lazy.list.TvLazyItemScope (not served here; the TV lazy
 * lists became foundation's lazy lists) under the name some callers import from app.ui.tvlazy:
 * androidx.compose.foundation.lazy.LazyItemScope.
 */
package app.ui.tvlazy

typealias TvLazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
