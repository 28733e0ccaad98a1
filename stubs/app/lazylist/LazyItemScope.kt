/*
 * Stands in for androidx.compose.foundation.lazy.LazyItemScope (the receiver of a lazy list's item
 * content) under the name some callers import from app.lazylist: the library's own type.
 */
package app.lazylist

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
