/*
 * The title a catalog detail screen shows, by id.
 */
package app.catalog.ui

data class DetailItem(val id: String)
