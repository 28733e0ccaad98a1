/*
 * The support tickets list's item content (a ticket card per index, clicks handed on with the
 * ticket's id): app.home.ItemListRenderer's ticket kind.
 */
package app.components

typealias TicketListItem = app.home.ItemListRenderer
