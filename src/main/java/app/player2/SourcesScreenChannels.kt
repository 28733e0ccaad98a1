/*
 * The live-TV screens of another version that SourcesScreenKt.kt held: a host that either opens the
 * first channel automatically or shows a channel selector, and a channel-list editor sheet. Nothing
 * calls them, and they read members that exist nowhere (SearchNavigator, ChannelSelectorContent,
 * ListEditMode, the list view model's editing calls): they stay off the build list.
 */
@file:JvmName("SourcesScreenKt")
@file:JvmMultifileClass

package app.player2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Stream
import `is`.xyz.mpv.Utils
import app.catalog3.AddonOption
import app.catalog3.ConfirmDialog
import app.catalog3.LoadingIndicator
import app.theme.AppColors
import app.theme.LocalThemeColors
import app.theme.localizedString
import app.catalog4.languageDisplayName
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicLong

/**
 * When the autoOpen flow reports true, this loads channels, opens the first one once, and
 * meanwhile shows a spinner or the error text. Otherwise it shows ChannelSelectorContent with the
 * same callbacks and view models.
 */
@Composable
fun ChannelSelectorHost(
    onBackPress: () -> Unit,
    onOpenChannel: (String) -> Unit,
    onOpenProgram: (String, String, String) -> Unit,
    channelsViewModel: SearchNavigator = hiltViewModel(),
    streamViewModel: StreamViewModel = hiltViewModel(),
) {
    // Until the flow emits, the initial false value makes the first frame compose the selector
    // branch.
    val autoOpen = channelsViewModel.autoOpen.collectAsState(initial = false).value
    if (autoOpen) {
        val state = channelsViewModel.channelsState.collectAsState()
        // Guards navigation so that later updates to the channel list do not open a channel again.
        // The guard resets only if this branch leaves composition.
        val opened = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            channelsViewModel.loadChannels()
        }
        // Keyed on the channel list, so this fires when channels first arrive after loadChannels.
        // If the list is still empty, nothing opens until the next update.
        LaunchedEffect(state.value.channels) {
            val first = state.value.channels.firstOrNull()
            if (!opened.value && first != null) {
                opened.value = true
                onOpenChannel(first.id)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            if (state.value.isLoading) {
                CircularProgressIndicator(color = AppColors.accent())
            } else if (state.value.error != null) {
                Text(state.value.error ?: "Error", color = Color.White)
            }
        }
    } else {
        ChannelSelectorContent(
            onBackPress,
            onOpenChannel,
            null,
            onOpenProgram,
            channelsViewModel,
            streamViewModel,
            null
        )
    }
}

/**
 * Edits the user's channel lists in three columns: the lists themselves, the channels in the
 * selected list, and the channels that can be added. Edit mode, the name text, moving markers and
 * a pending delete live in local state. Every real change goes through hc, and the updated uiState
 * flows back to redraw the columns.
 */
@Composable
fun MyListsSheet(
    availableChannels: List<LiveTvChannelUi>,
    hc: ChannelListViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val uiState by hc.uiState.collectAsState()
    val editMode = remember { mutableStateOf(ListEditMode.NONE) }
    val nameInput = remember { mutableStateOf("") }
    // Holds the position of the moving channel within the selected list, not a channel id. The
    // rows compare it with index.toLong().
    val movingChannelId = remember { mutableStateOf<Long?>(null) }
    val movingListId = remember { mutableStateOf<Long?>(null) }
    // The id of the list awaiting delete confirmation. While it is non-null, the confirm dialog is
    // shown.
    val pendingDelete = remember { mutableStateOf<Long?>(null) }
    val createFocusRequester = remember { FocusRequester() }

    // Back undoes one layer per press: first a channel move, then a list move, then the name
    // editor, and only then does the sheet close. For example, if a channel is moving while the
    // editor is open, it takes three presses to dismiss.
    BackHandler {
        when {
            movingChannelId.value != null -> movingChannelId.value = null
            movingListId.value != null -> movingListId.value = null
            editMode.value != ListEditMode.NONE -> editMode.value = ListEditMode.NONE
            else -> onDismiss()
        }
    }
    // On opening, focus starts on the create chip. runCatching covers the requester not being
    // attached yet.
    LaunchedEffect(Unit) {
        runCatching { createFocusRequester.requestFocus() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background())
            .padding(24.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                localizedString(R.string.my_lists_title),
                color = Color(AppColors.textPrimary.toULong()),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            if (uiState.error != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    localizedString(R.string.my_lists_error),
                    color = Color(AppColors.error.toULong()),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxSize()) {
                // Lists
                Column(
                    modifier = Modifier
                        .width(300.dp)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(
                        localizedString(R.string.my_lists_lists_header),
                        if (movingListId.value != null) localizedString(R.string.my_lists_moving_hint) else null
                    )
                    // The name field appears only in CREATE or RENAME mode, above the create chip.
                    if (editMode.value != ListEditMode.NONE) {
                        AddToListSection(
                            value = nameInput.value,
                            onValueChange = { nameInput.value = it },
                            onSave = {
                                val name = nameInput.value.trim()
                                if (name.isNotEmpty()) {
                                    // An empty name after trimming leaves edit mode on, so the
                                    // user can keep typing. RENAME with no selected list falls
                                    // back to creating a list.
                                    val listId = uiState.selectedListId
                                    if (editMode.value == ListEditMode.RENAME && listId != null) {
                                        hc.renameList(listId, name)
                                    } else {
                                        hc.createList(name)
                                    }
                                    editMode.value = ListEditMode.NONE
                                }
                            }
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    ToggleChip(
                        localizedString(R.string.my_lists_create),
                        se.c_2.p(),
                        {
                            // The text is cleared first so that a name left over from a rename
                            // does not prefill a new list.
                            nameInput.value = ""
                            editMode.value = ListEditMode.CREATE
                        },
                        Modifier.focusRequester(createFocusRequester)
                    )
                    Spacer(Modifier.height(8.dp))
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        val lists = uiState.lists
                        items(lists.size) { index ->
                            val list = lists[index]
                            // List rows track the moving state by list id, so the marker stays on
                            // the same list as moveList changes its position. Clicking any row
                            // while a list is moving ends the move instead of selecting, and every
                            // click also ends a channel move.
                            StreamOptionRow(
                                title = list.name,
                                subtitle = null,
                                selected = list.id == uiState.selectedListId,
                                isMoving = movingListId.value == list.id,
                                index = index,
                                count = lists.size,
                                onMove = { from, to -> hc.moveList(from, to) },
                                onClick = {
                                    if (movingListId.value != null) {
                                        movingListId.value = null
                                    } else if (list.id == uiState.selectedListId) {
                                        movingListId.value = list.id
                                    } else {
                                        hc.selectList(list.id)
                                    }
                                    movingChannelId.value = null
                                }
                            )
                        }
                    }
                    // Rename and delete act on the selected list, so they appear only when one is
                    // selected.
                    if (uiState.selectedListId != null) {
                        Spacer(Modifier.height(8.dp))
                        ToggleChip(
                            localizedString(R.string.my_lists_rename),
                            sf.d_2.A(),
                            {
                                // Prefills the field with the selected list's current name, or
                                // empty if that list is no longer in uiState.lists.
                                nameInput.value = uiState.lists
                                    .firstOrNull { it.id == uiState.selectedListId }?.name.orEmpty()
                                editMode.value = ListEditMode.RENAME
                            }
                        )
                        Spacer(Modifier.height(6.dp))
                        ToggleChip(
                            localizedString(R.string.my_lists_delete),
                            sb.f_2.l(),
                            { pendingDelete.value = uiState.selectedListId }
                        )
                    }
                }
                Spacer(Modifier.width(20.dp))
                // Channels of the selected list
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(
                        localizedString(R.string.my_lists_channels_header),
                        localizedString(
                            if (movingChannelId.value != null) R.string.my_lists_moving_hint
                            else R.string.my_lists_move_hint
                        )
                    )
                    // Read once here, so every row callback below uses the same non-null list id.
                    val listId = uiState.selectedListId
                    if (listId == null) {
                        Text(
                            localizedString(R.string.my_lists_pick_list),
                            color = Color(AppColors.textSecondary.toULong()),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else if (uiState.channels.isNotEmpty()) {
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            val channels = uiState.channels
                            items(channels.size) { index ->
                                val channel = channels[index]
                                // Clicking a row toggles move mode on it. After a move the marker
                                // is set to the destination index so the highlight and focus
                                // follow the channel. For example, moving row 2 up calls
                                // moveChannel(listId, 2, 1) and marks row 1.
                                StreamOptionRow(
                                    title = channel.name,
                                    subtitle = null,
                                    selected = false,
                                    isMoving = movingChannelId.value == index.toLong(),
                                    index = index,
                                    count = channels.size,
                                    onMove = { from, to ->
                                        hc.moveChannel(listId, from, to)
                                        movingChannelId.value = to.toLong()
                                    },
                                    onClick = {
                                        movingChannelId.value =
                                            if (movingChannelId.value == index.toLong()) null else index.toLong()
                                    },
                                    onRemove = { hc.removeChannel(listId, channel.channelId) }
                                )
                            }
                        }
                    } else {
                        Text(
                            localizedString(R.string.my_lists_list_empty),
                            color = Color(AppColors.textSecondary.toULong()),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Spacer(Modifier.width(20.dp))
                // Channels that can be added
                Column(
                    modifier = Modifier
                        .width(320.dp)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(localizedString(R.string.my_lists_add_header), null)
                    // Recomputed only when the selected list's channels change. It gives a
                    // constant-time membership check for each available channel below.
                    val channelIdsInList = remember(uiState.channels) {
                        val set = HashSet<String>()
                        for (channel in uiState.channels) {
                            set.add(channel.channelId)
                        }
                        set
                    }
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(availableChannels.size) { index ->
                            val channel = availableChannels[index]
                            val selectedListId = uiState.selectedListId
                            // A channel can be added only while a list is selected and the channel
                            // is not already in it. The null check in onClick repeats that
                            // condition, because ToggleChip skips the callback when disabled.
                            ToggleChip(
                                text = channel.name,
                                icon = se.c_2.p(),
                                onClick = {
                                    if (selectedListId != null) hc.addChannel(selectedListId, channel.id)
                                },
                                enabled = selectedListId != null && channel.id !in channelIdsInList
                            )
                        }
                    }
                }
            }
        }
    }

    // Placed after the sheet's Box so the dialog draws over it. Confirming deletes the list and
    // clears both the pending id and any list move; cancelling clears only the pending id.
    val pendingId = pendingDelete.value
    if (pendingId != null) {
        ConfirmDialog(
            localizedString(R.string.my_lists_delete),
            localizedString(R.string.my_lists_delete_confirm),
            localizedString(R.string.my_lists_delete),
            {
                hc.deleteList(pendingId)
                pendingDelete.value = null
                movingListId.value = null
            },
            { pendingDelete.value = null }
        )
    }
}

