/*
 * A category chip of the search screen, known by its id ("movies", "tv" …).
 */
package app.layout

data class SearchCategory(val id: String)
