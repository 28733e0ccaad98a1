/*
 * The content-type callback of a lazy list built from a list with no content type given (kind only
 * tells the call sites apart): the same class as ItemListAdapter.
 */
package app.player2

typealias ContentTypeFunction = ItemListAdapter
