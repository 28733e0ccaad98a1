/*
 * Stands in for androidx.compose.foundation.lazy.LazyItemScope (the receiver of a lazy list's item
 * content) under the name some callers import from app.ui.lazy: the library's own type.
 */
package app.ui.lazy

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
