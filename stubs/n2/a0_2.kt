/*
 * Stands in for androidx.compose.ui.layout.LayoutIdParentData (what Modifier.layoutId leaves as a
 * measurable's parent data) under its shortened name: the library's own type, whose layoutId the
 * shrinker's copy of LayoutIdKt.getLayoutId reads as t (stubs/app/ads/LibraryMemberNames.kt).
 */
package n2

typealias a0_2 = androidx.compose.ui.layout.LayoutIdParentData
