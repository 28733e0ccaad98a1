/*
 * A ListSorter event that carries the name of the chosen addon filter, which may be null.
 */
package app.stream2

import app.sorting.ListSorter

internal data class OnAddonFilterSelected(val addonName: String?) : ListSorter()
