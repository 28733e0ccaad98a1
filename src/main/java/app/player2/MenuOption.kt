/*
 * One option of a player menu, known by its id.
 */
package app.player2

data class MenuOption(val id: String)
