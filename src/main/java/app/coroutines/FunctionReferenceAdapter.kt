/*
 * One callable reference class stands in for many one-argument callbacks. Each instance keeps a
 * receiver and a kind, and invoke switches on kind to cast the receiver and the argument and run
 * that callback's body. The FunctionReference data (arity 1, owner, name, JVM signature) describes
 * a target method, but the behaviour comes only from the kind branch. Many branches change a state
 * flow through a compare-and-set retry loop, and several launch coroutine tasks on the receiver's
 * scope. A receiver or argument of the wrong type fails with ClassCastException at its cast.
 */
package app.coroutines

import actions.KeyCommandAction
import android.content.Context
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import clickable.InteractionNode
import clickable.InteractionTask
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.alsario.AlsaRioManagedDeviceUi
import details.DetailsViewModel
import details.LoadedDetails
import editing.CommitTextCommand
import events.EventSource
import geometry.Offset
import gesture.PositionCallback
import gesture.PositionNode
import home.HomeViewModel
import home.MetaLoadTask
import interaction.Interaction
import keys.KeyEventTypes
import keys.KeyInputEvent
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import locals.PositionHandler
import locals.PositionHandlers
import login.LoginTask
import login.LoginViewModel
import media.PreviewSeeker
import node.NodeLocals
import playback.PlaybackTask
import player.PlayerActions
import player.PreviewPlaybackModel
import player.updateUiState
import reducers.PlayerStateReducer
import search.SearchViewModel
import selection.TextPreparedSelection
import tasks.ViewModelActionTask
import textinput.PositionTask
import textinput.TextKeyInput

/**
 * kind picks the branch of invoke; the secondary constructors fix it at 2, 3 or 4, or pass it
 * through for the login view model.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Kind 2: the callback maps an integer resource id to a string through the stored Context.
     */
    constructor(context: Context) : this(1, context, Context::class.java, "getString", "getString(I)Ljava/lang/String;", 0, 2)

    constructor(actions: PlayerActions) : this(1, actions, PlayerActions::class.java, "stopPlaybackConnection", "stopPlaybackConnection(J)V", 0, 3)

    constructor(model: PreviewPlaybackModel) : this(1, model, PreviewPlaybackModel::class.java, "onPreviewPlaying", "onPreviewPlaying(Ljava/lang/String;)V", 0, 4)

    /**
     * Only kinds 17 to 21 get their own method name and signature from the companion; any other
     * kind reports the setDeviceName ones.
     */
    constructor(viewModel: LoginViewModel, kind: Int) : this(1, viewModel, LoginViewModel::class.java, loginMethodName(kind), loginMethodSignature(kind), 0, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch returns Unit except kind 1, which returns whether the key was consumed, and
        // kind 2, which returns the looked-up string.
        return when (kind) {
            0 -> {
                (this.receiver as JobNode).handleJobException(p1 as Throwable)
                Unit
            }
            1 -> {
                // Kind 1 handles one hardware key for a text input. A printable key press becomes
                // a commit-text command; any other key event is mapped to an editing key command.
                val keyEvent = (p1 as KeyInputEvent).nativeKeyEvent
                val input = this.receiver as TextKeyInput
                val selectionState = input.preparedSelectionState
                val editable = input.editable
                val command: CommitTextCommand?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = input.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // a dead key is remembered and combined with the next character
                    val codePoint: Int?
                    if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                        // The accent bit is masked off and the accent is stored, so this press
                        // types nothing until the next key arrives.
                        combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadChar = combiner.pendingDeadChar
                        if (deadChar != null) {
                            // The pending accent is used once whatever happens. If getDeadChar
                            // returns 0 there is no combined form, so only the plain character is
                            // typed and the accent is dropped.
                            combiner.pendingDeadChar = null
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // The code point is committed as a one-character string, with 1 as the
                        // command's second argument.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                var consumed = false
                // A typed character on a read-only input is not consumed. It also skips the
                // key-command path, because that path is the else branch.
                if (command != null) {
                    if (editable) {
                        input.apply(listOf(command))
                        // The cached selection value is cleared after the edit is applied, so
                        // later reads cannot see stale text.
                        selectionState.cachedValue = null
                        consumed = true
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    // key down
                    val keyCommand = input.keyMapping.map(keyEvent)
                    // A mapped command runs when it does not edit text, or when the input is
                    // editable.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val handled = Ref.BooleanRef()
                        // The ref starts true and is passed into the action, and its final value
                        // becomes the result. So the action alone decides whether the key counts
                        // as consumed.
                        handled.element = true
                        val action = KeyCommandAction(keyCommand, input, handled, 14)
                        val value = input.value
                        // The command works on a prepared selection built from the current value,
                        // offset mapping, layout and selection state, and its result is compared
                        // with that value.
                        val preparedSelection = TextPreparedSelection(value, input.offsetMapping, input.state.layoutResult(), selectionState)
                        action.invoke(preparedSelection)
                        val selectionUnchanged = preparedSelection.selection == value.selection
                        val text = preparedSelection.annotatedString
                        // onValueChange fires only when the text or the selection actually
                        // changed. For example, moving the cursor at the end of the text reports
                        // nothing.
                        if (!selectionUnchanged || text != value.text) {
                            input.onValueChange.invoke(value.copy(text, preparedSelection.selection))
                        }
                        val undoManager = input.undoManager
                        if (undoManager != null) {
                            // This flag is set after every mapped command, even one that changed
                            // nothing.
                            undoManager.forceNextSnapshot = true
                        }
                        consumed = handled.element
                    }
                }
                consumed
            }
            // The argument may be any boxed Number; it is truncated to Int before the lookup.
            2 -> (this.receiver as Context).getString((p1 as Number).toInt())
            3 -> {
                // Kind 3 stops a playback connection only when one exists and no stop is already
                // pending. It updates the UI state through the reducer first and then launches the
                // playback task.
                val connectionId = (p1 as Number).toLong()
                val viewModel = (this.receiver as PlayerActions).viewModel
                val connection = viewModel.uiState.value.playbackConnection
                if (connection != null && connection.pendingStopId == null) {
                    viewModel.updateUiState(PlayerStateReducer(connectionId, 4))
                    viewModel.scope.launch(block = PlaybackTask(viewModel, connectionId, null, 2))
                }
                Unit
            }
            4 -> {
                val s = p1 as String
                val model = this.receiver as PreviewPlaybackModel
                // Kind 4 treats the argument as a position; text that does not parse as a Long,
                // such as "", is ignored.
                val position = s.toLongOrNull()
                if (position != null) {
                    val longValue: Long = position
                    val lastPosition = model.lastPreviewPosition
                    // A seek happens only for a position that differs from the last one and while
                    // the preview is not locked. Passing "1500" twice seeks once.
                    if ((lastPosition == null || lastPosition != longValue) && !model.previewLocked.value) {
                        // The position is recorded before seeking, so a seek that throws is not
                        // retried for the same value.
                        model.lastPreviewPosition = position
                        // Any exception from the seek is caught and dropped.
                        runCatching {
                            PreviewSeeker.seekTo(model.previewPlayer, longValue, null)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val s = p1 as String
                val viewModel = this.receiver as SearchViewModel
                val state = viewModel.uiState
                while (true) {
                    val current = state.value
                    // The loop repeats if another writer changed the state between the read and
                    // the compare-and-set, so no concurrent update is lost.
                    if (state.compareAndSet(current, current.copy(query = s))) break
                }
                // A search is scheduled with 450 after every call, even when the query did not
                // change.
                viewModel.scheduleSearch(450L)
                Unit
            }
            6 -> {
                // Kind 6 reads the packed offset and the position handler from the node's locals;
                // with no handler in scope nothing happens.
                val offset = (p1 as Offset).packedValue
                val node = this.receiver as PositionNode
                val handler = NodeLocals.currentValueOf(node, PositionHandlers.local) as PositionHandler?
                if (handler != null) {
                    val callback = PositionCallback(node, offset)
                    node.coroutineScope.launch(block = PositionTask(node, offset, handler, callback, null))
                }
                Unit
            }
            7 -> {
                (this.receiver as EventSource).registry.register(p1 as (Any?) -> Unit)
                Unit
            }
            8 -> {
                (this.receiver as DetailsViewModel).selectItem((p1 as Number).toLong())
                Unit
            }
            9 -> {
                val s = p1 as String
                val viewModel = this.receiver as DetailsViewModel
                val state = viewModel.uiState
                val loaded = state.value.content as? LoadedDetails
                // Kind 9 submits only when details are loaded, no submission is running and the
                // text is not blank. For example, "  " is ignored.
                if (loaded != null && !state.value.isSubmitting && !s.isBlank()) {
                    while (true) {
                        val current = state.value
                        // isSubmitting is set and hasError cleared before the task is launched, so
                        // calls made while it runs fail the check above.
                        if (state.compareAndSet(current, current.copy(isSubmitting = true, hasError = false))) break
                    }
                    viewModel.viewModelScope.launch(block = ViewModelActionTask(viewModel, loaded, s, null, 3))
                }
                Unit
            }
            10 -> {
                val booleanValue = p1 as Boolean
                // Kind 10: true activates the node. false releases every tracked press and the
                // current interaction, then clears them and deactivates the node.
                val node = this.receiver as InteractionNode
                val pressInteractions = node.pressInteractions
                if (booleanValue) {
                    node.onActivated()
                } else {
                    // Release tasks are launched only when there is an interaction source, but the
                    // clearing and deactivation below always run.
                    if (node.interactionSource != null) {
                        // visit every occupied slot of the map
                        val values = pressInteractions.values
                        val metadata = pressInteractions.metadata
                        // metadata is scanned word by word; each Long word covers eight slots, one
                        // per byte, and the last word is read only as far as the count below
                        // allows.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A word is examined byte by byte only when this mask test passes;
                                // otherwise all eight of its slots are skipped together.
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // count is 8 for every word before lastIndex and 7 for the
                                    // word at lastIndex. With lastIndex 1, i = 0 gives (-1).inv()
                                    // ushr 31 = 0, so 8, and i = 1 gives (0).inv() ushr 31 = 1, so
                                    // 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A low byte below 128 marks a slot to handle; its value
                                        // sits at index i * 8 + j, so slot 3 of word 2 is
                                        // values[19].
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction = values[(i shl 3) + j] as Interaction
                                            node.coroutineScope.launch(block = InteractionTask(node, interaction, null, 0))
                                        }
                                        // Shifting by one byte brings the next slot of this word
                                        // into the low byte.
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        // A word with fewer than eight slots scanned is the last
                                        // one, so the scan ends there.
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        val current = node.currentInteraction
                        if (current != null) {
                            // The current interaction gets its own task, with kind argument 1
                            // instead of 0.
                            node.coroutineScope.launch(block = InteractionTask(node, current, null, 1))
                        }
                    }
                    // The launched tasks already hold their interactions, so clearing the map here
                    // does not affect them.
                    pressInteractions.clear()
                    node.currentInteraction = null
                    node.onDeactivated()
                }
                Unit
            }
            11 -> {
                val s = p1 as String
                // Kinds 11 to 13 each write one form field (email, password or password
                // confirmation) through the same compare-and-set retry loop.
                val formState = (this.receiver as LoginViewModel).formState
                while (true) {
                    val current = formState.value
                    if (formState.compareAndSet(current, current.copy(email = s))) break
                }
                Unit
            }
            12 -> {
                val s = p1 as String
                val formState = (this.receiver as LoginViewModel).formState
                while (true) {
                    val current = formState.value
                    if (formState.compareAndSet(current, current.copy(password = s))) break
                }
                Unit
            }
            13 -> {
                val s = p1 as String
                val formState = (this.receiver as LoginViewModel).formState
                while (true) {
                    val current = formState.value
                    if (formState.compareAndSet(current, current.copy(passwordConfirmation = s))) break
                }
                Unit
            }
            14 -> {
                (this.receiver as LoginViewModel).setUsername(p1 as String)
                Unit
            }
            15 -> {
                (this.receiver as LoginViewModel).setPassword(p1 as String)
                Unit
            }
            16 -> {
                (this.receiver as LoginViewModel).setDeviceName(p1 as String)
                Unit
            }
            17 -> {
                val device = p1 as AlsaRioManagedDeviceUi
                val viewModel = this.receiver as LoginViewModel
                val loginState = viewModel.loginState
                // Kind 17: removing the current device is refused. Only an error message from
                // string resources is set, and no task is launched.
                if (device.isCurrentDevice) {
                    while (true) {
                        val current = loginState.value
                        if (loginState.compareAndSet(
                                current,
                                current.copy(errorMessage = viewModel.appContext.getString(R.string.auth_error_remove_current_device))
                            )
                        ) break
                    }
                } else {
                    var deviceName = loginState.value.deviceName.trim()
                    if (deviceName.isBlank()) {
                        // A name that is empty or only whitespace after trimming is replaced by
                        // the default device name.
                        deviceName = viewModel.deviceInfo.defaultDeviceName()
                    }
                    // The task receives the device and the chosen name, with kind argument 5.
                    viewModel.viewModelScope.launch(block = ViewModelActionTask(viewModel, device, deviceName, null, 5))
                }
                Unit
            }
            18 -> {
                (this.receiver as LoginViewModel).setUsername(p1 as String)
                Unit
            }
            19 -> {
                (this.receiver as LoginViewModel).setPassword(p1 as String)
                Unit
            }
            20 -> {
                (this.receiver as LoginViewModel).setDeviceName(p1 as String)
                Unit
            }
            21 -> {
                val s = p1 as String
                val viewModel = this.receiver as LoginViewModel
                val email = s.trim()
                // Kind 21 sends a reset only for a non-empty trimmed email and only while no reset
                // request is loading. For example, "  a@b  " is sent as "a@b".
                if (email.length != 0 && !viewModel.passwordResetState.value.isLoading) {
                    viewModel.viewModelScope.launch(block = LoginTask(viewModel, email, null, 1))
                }
                Unit
            }
            22 -> {
                val preview = p1 as MetaPreview
                val viewModel = this.receiver as HomeViewModel
                val uiState = viewModel.uiState
                val previewedMetaId = viewModel.previewedMetaId
                // Kind 22: a preview marked for another id is cleared first, so at most one
                // preview id is marked at a time.
                if (previewedMetaId.value != null && previewedMetaId.value != preview.id) {
                    previewedMetaId.value = null
                }
                // An id that is already in openedMetaIds loads nothing; only the clearing above
                // can take effect.
                if (!viewModel.openedMetaIds.contains(preview.id)) {
                    if (uiState.value.folderViewMode == FolderViewMode.FOLLOW_LAYOUT
                        && uiState.value.homeLayout == HomeLayout.MODERN
                    ) {
                        // The preview is marked only in FOLLOW_LAYOUT folder mode together with
                        // the MODERN home layout.
                        previewedMetaId.value = preview.id
                    }
                    val metaJob = viewModel.metaJob
                    if (metaJob != null) {
                        // The earlier load is cancelled before the new one starts, so only the
                        // latest preview's task is kept in metaJob.
                        metaJob.cancel(null)
                    }
                    viewModel.metaJob = viewModel.viewModelScope.launch(Dispatchers.IO, block = MetaLoadTask(viewModel, preview, null))
                }
                Unit
            }
            else -> {
                // Every other kind stores the argument, truncated to Int, as the selected index.
                val index = (p1 as Number).toInt()
                val uiState = (this.receiver as HomeViewModel).uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(selectedIndex = index))) break
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * The metadata picked here does not affect what invoke does; invoke reads only kind.
         */
        private fun loginMethodName(kind: Int): String = when (kind) {
            17 -> "replaceDeviceForLogin"
            18 -> "setUsername"
            19 -> "setPassword"
            20 -> "setDeviceName"
            21 -> "requestPasswordReset"
            else -> "setDeviceName"
        }

        private fun loginMethodSignature(kind: Int): String = when (kind) {
            17 -> "replaceDeviceForLogin(Lcom/alsario/tvv3/alsario/AlsaRioManagedDeviceUi;)V"
            18 -> "setUsername(Ljava/lang/String;)V"
            19 -> "setPassword(Ljava/lang/String;)V"
            20 -> "setDeviceName(Ljava/lang/String;)V"
            21 -> "requestPasswordReset(Ljava/lang/String;)V"
            else -> "setDeviceName(Ljava/lang/String;)V"
        }
    }
}
