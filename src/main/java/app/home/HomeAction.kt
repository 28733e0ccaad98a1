/*
 * What the home screen asks its view model to do (HomeViewModel2.handleAction): load the next page
 * of one catalog row, remove a continue-watching entry (one in-progress episode, or with byKey
 * every next-up entry of that content key), or reload the home rows.
 */
package app.home

sealed class HomeAction

data class LoadMoreAction(val catalogId: String, val addonId: String, val type: String) : HomeAction()

data class RemoveItemAction(val contentId: String, val season: Int?, val episode: Int?, val byKey: Boolean) : HomeAction()

object RefreshAction : HomeAction()
