/*
 * Which integration the settings workspace's integrations section shows (StateUpdater kind 16 stores
 * the pick): TMDB's metadata settings, or the account hub where outside services are linked
 * (ClickDispatchAction 17 and 18 pick them). The workspace names the same type IntegrationState.
 */
package app.settings2

enum class HubMode { Tmdb, Hub }

typealias IntegrationState = HubMode
