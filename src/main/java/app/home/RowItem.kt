/*
 * One row of the home screen's row list: a catalog row (CatalogRowState) or a collection
 * (CollectionRow).
 */
package app.home

internal sealed class RowItem
