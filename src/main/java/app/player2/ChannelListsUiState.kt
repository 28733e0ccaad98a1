/*
 * Snapshot of the channel-list screen state: loading and saving flags, the lists, channel ids per
 * list key, the list being edited with its entries, and an error message.
 */
package app.player2

data class ChannelListsUiState(
    val enabled: Boolean,
    val isLoading: Boolean,
    val isSaving: Boolean,
    val lists: List<UserChannelListUi>,
    val channelIdsByList: Map<Long, List<String>>,
    val editingListId: Long?,
    val entries: List<UserChannelListEntryUi>,
    val error: String?,
) {
    /**
     * Prints every field under a fixed label.
     */
    override fun toString(): String =
        "AlsaRioUserChannelListsUiState(enabled=$enabled, isLoading=$isLoading, isSaving=$isSaving, lists=$lists" +
            ", channelIdsByList=$channelIdsByList, editingListId=$editingListId, entries=$entries" +
            ", error=$error)"
}
