/*
 * The unified search's result tab under the name the search job uses.
 */
package app.layout

typealias SearchTab = DrmConfig
