/*
 * The content-type callback of a lazy list built from a list with no content type given
 * (ListContentLambda kind 0): the same class as app.player2.ItemListAdapter.
 */
package lambdas

typealias ListIndexLambda = app.player2.ItemListAdapter
