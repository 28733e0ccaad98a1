/*
 * One category of an Xtream panel (category_id and category_name).
 */
package app.account

data class XuiCategory(val id: String, val name: String)
