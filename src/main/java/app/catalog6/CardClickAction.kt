/*
 * A click on one of the collection editor's switch cards: it flips that card's setting from the
 * state the card shows. Kind 1 is the show-all-tab card, 2 the pin-above card, and any other kind
 * the focus-glow card; each goes through the view model's setter for it.
 */
package app.catalog6

class CardClickAction(
    private val kind: Int,
    private val state: b1.d1_2<Any?>,
    private val owner: CollectionViewModel,
) : ke.a_2 {
    override fun invoke(): Any {
        val current = state.value as CollectionUiState
        when (kind) {
            1 -> owner.setSyncing(!current.showAllTab)
            2 -> owner.setWatched(!current.pinAbove)
            else -> owner.setInteractive(!current.focusGlow)
        }
        return Unit
    }
}
