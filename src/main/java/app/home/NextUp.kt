/*
 * Wraps a single NextUpInfo as a HomeEntry with data-class equality.
 */
package app.home

data class NextUp(
    val info: NextUpInfo,
) : ContinueItem()
