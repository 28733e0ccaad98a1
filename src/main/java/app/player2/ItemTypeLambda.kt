/*
 * The content-type callback of a lazy list built from a list with no content type given
 * (ListContentLambda kind 2): the same class as ItemListAdapter.
 */
package app.player2

typealias ItemTypeLambda = ItemListAdapter
