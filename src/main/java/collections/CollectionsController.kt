/*
 * The collection editor's controller, as the settings screen's editor list names it: the
 * collection view model, whose actions every editor row calls.
 */
package collections

typealias CollectionsController = app.catalog6.CollectionViewModel
