/*
 * UI model for one home section, with an optional category id.
 */
package app.account

data class HomeSectionUi(
    val id: Long,
    val kind: String,
    val label: String,
    val categoryId: Long?,
)
