/*
 * The collections editor's controller, which ScreenLambda kind 13 hands to CollectionsEditorContent
 * and CollectionActionContent as their owner: the CollectionViewModel.
 */
package collections

typealias CollectionsController = app.catalog6.CollectionViewModel
