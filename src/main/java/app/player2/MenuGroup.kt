/*
 * One group of a player menu, known by its id.
 */
package app.player2

data class MenuGroup(val id: String)
