/*
 * Wraps repository calls that reorder or rename user channel lists. On success, each helper folds
 * the server's reply into the `ChannelListViewModel`. On failure, it returns the `Result`
 * unchanged and leaves state alone. Two `AlsaRioApiService` extensions package their arguments into
 * request bodies.
 */
package app.player2

import app.account.AlsaRioApiService
import com.alsario.tvv3.alsario.AlsaRioReorderUserChannelListChannelsRequestDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDetailDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListNameRequestDto
import kotlinx.coroutines.flow.update

suspend fun saveListOrder(
    vm: ChannelListViewModel,
    listId: Long,
    orderedChannels: ArrayList<UserChannelListEntryUi>
): Result<AlsaRioUserChannelListDetailDto> {
    // The ids are sent in the exact order of `orderedChannels`, which defines the new order.
    val response = vm.repository.reorderListChannels(listId, orderedChannels.map { it.mediaContentId })
    response.onSuccess { vm.applyListDetail(it) }
    return response
}

suspend fun refreshList(
    vm: ChannelListViewModel,
    listId: Long,
    name: String
): Result<AlsaRioUserChannelListDto> {
    val response = vm.repository.fetchByKey(listId, name)
    // Only the name of the list whose id matches is replaced, and all other lists and fields are
    // kept; if no id matches, the lists keep their content.
    response.onSuccess { list ->
        vm.state.update { state ->
            state.copy(
                lists = state.lists.map {
                    if (it.id == listId) it.copy(name = list.name) else it
                }
            )
        }
    }
    return response
}

suspend fun AlsaRioApiService.renameUserChannelList(listId: Long, name: String): AlsaRioUserChannelListDto =
    renameUserChannelList(
        listId = listId,
        body = AlsaRioUserChannelListNameRequestDto(name.trim())
    )

suspend fun AlsaRioApiService.reorderChannelsInList(listId: Long, mediaContentIds: List<Long>): AlsaRioUserChannelListDetailDto =
    reorderChannelsInList(
        listId = listId,
        body = AlsaRioReorderUserChannelListChannelsRequestDto(mediaContentIds)
    )
