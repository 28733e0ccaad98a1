/*
 * Moves a rail's list to one of its entries (DetailWatchAction's case 4 scrolls the subtitle
 * language rail to the selected language), and holds the player menus' titled section
 * (ConfigLambda's other tab draws StreamSourceHelper.LabeledSection).
 */
package app.player2

object StreamSourceHelper {
    suspend fun select(listState: c0.x, index: Int) {
        listState.state.scrollToItem(index)
    }

    /** A menu's section: [label] above [content], [width] dp wide (TrackRows.labeledSection). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun LabeledSection(width: Float, label: String, content: @androidx.compose.runtime.Composable () -> Unit) =
        TrackRows.labeledSection(width, label, content)
}
