/*
 * Wraps a Collection as a RowItem so it can be an entry in a row list.
 */
package app.home

import com.alsario.tvv3.domain.model.Collection

internal data class CollectionRow(
    val collection: Collection,
) : RowItem()
