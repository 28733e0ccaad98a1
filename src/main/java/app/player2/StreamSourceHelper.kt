/*
 * Moves a rail's list to one of its entries (DetailWatchAction's case 4 scrolls the subtitle
 * language rail to the selected language).
 */
package app.player2

object StreamSourceHelper {
    suspend fun select(listState: c0.x, index: Int) {
        listState.state.scrollToItem(index)
    }
}
