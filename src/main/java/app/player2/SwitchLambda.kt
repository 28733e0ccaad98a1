/*
 * Bundles many small callbacks into one class: the two captured values plus an integer kind pick
 * one branch of invoke, which casts the captures and the single argument to the types that branch
 * needs. Some branches update state and return Unit. Others build a view, a string or list
 * entries, or register a listener or observer and return a cleanup object holding the same two
 * values. A caller must pair each kind with matching captures and argument, or the first cast
 * throws ClassCastException.
 */
package app.player2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import c0.h_2 as LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.components.TicketDescription
import app.components.TicketListItem
import app.detail.CleanupAction
import app.detail.LifecycleEventHandler
import app.effects.DisposeCallback
import app.errors.ErrorHandler
import app.home.ItemListRenderer
import app.layout.SearchCategory
import app.layout.SearchQueryState
import app.layout.SearchSubmitted
import app.layout.SearchViewModel
import app.main.LifecycleCallbacks
import app.messages.MessageListItem
import app.playback.ItemMapper
import app.profile2.KeyboardVisibilityListener
import app.profile2.MatchReplacement
import app.settings2.SetLanguage
import app.settings2.SettingsViewModel
import app.settings2.TmdbSettingsItem
import app.support.SupportTicketState
import app.account.UrlRewriter as TemplateFormatter
import com.alsario.tvv3.data.local.SubtitleStyleSettings
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Shared lambda body; `kind` selects which captured pair and body are used.
class SwitchLambda(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Any? {

	/**
	 * Each call picks one branch by kind. Nothing is kept between calls except what the captured
	 * objects themselves hold.
	 */
	override fun invoke(any: Any?): Any? {
		when (this.kind) {
			0 -> {
				val activity = this.first as Activity
				val state = this.second as MutableState<*>
				// The returned object holds the same activity and state, so whatever it later does
				// acts on these two values.
				return CleanupAction(activity, state, 8)
			}
			1 -> {
				val controller = this.first as PlayerController
				val uiState: State<PlayerUiState> = this.second as MutableState<PlayerUiState>
				val view = any as MpvPlayer
				// The view is attached to the controller first and then given the current state's
				// settings, so a new view starts out matching the state.
				controller.attachView(view)
				// The screen stays on while playing or buffering. When paused and not buffering
				// this is false, so the device may sleep.
				view.keepScreenOn = uiState.value.isPlaying || uiState.value.isBuffering
				view.applyRenderSettings(uiState.value.renderSettings)
				view.applyScaling(uiState.value.aspectRatioMode)
				return Unit
			}
			2 -> {
				val player = this.first as ExoPlayer
				val viewState = this.second as MutableState<PlayerView?>
				val context = any as Context
				// A fresh view is built from the passed context on every call and stored in
				// viewState as well as returned, so other code reaches the same instance.
				val view = PlayerView(context)
				view.setPlayer(player)
				view.setUseController(false)
				view.setKeepScreenOn(false)
				// 0 is PlayerView's never-show-buffering mode. With the controller also off, the
				// view shows only video.
				view.setShowBuffering(0)
				viewState.value = view
				return view
			}
			3 -> {
				val seekController = this.first as SeekController
				val positionState = this.second as MutableState<Long?>
				val position = any as Long
				// The new position is stored before the controller is told to refresh, so the
				// refresh runs after the state holds it.
				positionState.value = position
				seekController.update(null)
				return Unit
			}
			4 -> {
				val keyboardController = this.first as SoftwareKeyboardController?
				val focusRequester = this.second as FocusRequester
				// The keyboard is hidden even when focusing fails, because hide runs before the
				// try.
				keyboardController?.hide()
				try {
					// requestFocus throws if the requester is not attached to a node yet. The
					// error goes to ErrorHandler instead of crashing.
					focusRequester.requestFocus()
				} catch (e: Throwable) {
					ErrorHandler.handle(e)
				}
				return Unit
			}
			5 -> {
				val option = this.first as MenuOption
				val onFocused = this.second as () -> Any?
				val focusState = any as FocusState
				// Only gaining or holding focus calls onFocused. Losing focus does nothing.
				if (focusState.isFocused) {
					val id = option.id
					onFocused()
				}
				return Unit
			}
			6 -> {
				val group = this.first as MenuGroup
				val onFocused = this.second as () -> Any?
				val focusState = any as FocusState
				if (focusState.isFocused) {
					val id = group.id
					onFocused()
				}
				return Unit
			}
			7 -> {
				val settings = this.first as SubtitleStyleSettings
				val onEvent = this.second as (Any?) -> Any?
				val index = any as Int
				// Picking a style while subtitles are off first sends an enable event, so enabling
				// always comes before the style choice.
				if (!settings.enabled) {
					onEvent(SubtitlesEnabledChanged(true))
				}
				onEvent(SubtitleStyleSelected(index))
				return Unit
			}
			8 -> {
				val view = this.first as View
				val state = this.second as MutableState<*>
				val rect = Rect()
				val listener = KeyboardVisibilityListener(view, rect, state)
				view.viewTreeObserver.addOnGlobalLayoutListener(listener)
				// One immediate call sets the state from the current layout without waiting for
				// the next layout pass.
				listener.onGlobalLayout()
				return CleanupAction(view, listener, 11)
			}
			9 -> {
				val categoryId = (this.first as SearchCategory).id
				val focusedState = this.second as MutableState<String?>
				val focusState = any as FocusState
				var newValue: String? = null
				// Example: category "movies" gaining focus sets "movies". Losing focus while the
				// value is "movies" clears it to null. Losing focus while it is "tv" keeps "tv",
				// so another category's claim is not wiped.
				if (!focusState.isFocused && !focusState.hasFocus) {
					if (focusedState.value != categoryId) {
						newValue = focusedState.value
					}
				} else {
					newValue = categoryId
				}
				focusedState.value = newValue
				return Unit
			}
			10 -> {
				val viewModel = this.first as SearchViewModel
				val onSearch = this.second as (String) -> Any?
				val recentQuery = any as String
				val query = recentQuery.trim()
				// Example: "  dune " is submitted as "dune". An all-space query trims to empty, so
				// nothing is sent and onSearch is not called.
				if (query.length > 0) {
					viewModel.onEvent(SearchSubmitted(query))
					onSearch(query)
				}
				return Unit
			}
			11 -> {
				val queryState = this.first as SearchQueryState
				val keyboardController = this.second as SoftwareKeyboardController?
				queryState.search(0L)
				keyboardController?.hide()
				return Unit
			}
			12 -> {
				val items = this.first as List<*>
				val state = this.second as MutableState<*>
				val scope = any as LazyListScope
				val mapper = ItemMapper(7)
				val size = items.size
				val key = KeyFunction(mapper, items, 20)
				val contentType = ContentTypeFunction(16, items)
				val content = ItemListRenderer(items, state as ke.k_2, 1)
				// One entry per list element. Keys and content types are derived per index from
				// the same list, so the list and size must not diverge.
				scope.items(size, key, contentType, content)
				return Unit
			}
			13 -> {
				val onEvent = this.first as (Any?) -> Any?
				val focusRequester = this.second as FocusRequester
				val scope = any as LazyListScope
				val content = TmdbSettingsItem(onEvent, focusRequester, 0)
				// The fixed key keeps this entry's identity stable across recompositions.
				scope.item(key = "integration_hub_tmdb", content = content)
				return Unit
			}
			14 -> {
				val viewModel = this.first as SettingsViewModel
				val dialogVisible = this.second as MutableState<Boolean>
				val code = any as String?
				viewModel.onEvent(SetLanguage(code ?: "en"))
				dialogVisible.value = false
				return Unit
			}
			15 -> {
				val ticketState = this.first as SupportTicketState
				val onTicketClick = this.second as (Any?) -> Any?
				val scope = any as LazyListScope
				val tickets = ticketState.tickets
				val mapper = ItemMapper(13)
				val size = tickets.size
				val key = KeyFunction(mapper, tickets, 29)
				val contentType = ContentTypeFunction(25, tickets)
				val content = TicketListItem(tickets, onTicketClick, 4)
				scope.items(size, key, contentType, content)
				return Unit
			}
			16 -> {
				val dto = this.first as AlsaRioSupportTicketDto?
				val ticketState = this.second as SupportTicketState
				val scope = any as LazyListScope
				// The description entry is added only when the dto and its description exist and
				// the text is not blank: "   " adds nothing. Messages are added even when the dto
				// is null.
				if (dto != null) {
					val description = dto.description
					if (description != null) {
						var text: String? = null
						if (!description.isBlank()) {
							text = description
						}
						if (text != null) {
							val content = TicketDescription(text, dto, 8)
							scope.item(key = "description", content = content)
						}
					}
				}
				val messages = ticketState.messages
				val mapper = ItemMapper(14)
				val size = messages.size
				val key = KeyFunction(mapper, messages, 28)
				val contentType = ContentTypeFunction(24, messages)
				val content = MessageListItem(1, messages)
				scope.items(size, key, contentType, content)
				return Unit
			}
			17 -> {
				val oldValue = this.first as String
				val newValue = this.second as String
				val text = any as String
				// Every occurrence is replaced. For example, "a-b-c" with "-" and "+" becomes
				// "a+b+c".
				return text.replace(oldValue, newValue)
			}
			18 -> {
				val formatter = this.first as TemplateFormatter
				val template = this.second as String
				val match = any as MatchResult
				return TemplateFormatter.variablePattern.replace(template, MatchReplacement(formatter, match))
			}
			19 -> {
				val start = this.first as Ref.IntRef
				val end = this.second as Ref.IntRef
				val match = any as MatchResult
				// Example: matches at 3..5 then 10..12 leave start 3 and end 13. Start is set only
				// by the first match, and end by the latest match.
				if (start.element == -1) {
					start.element = match.range.first
				}
				end.element = match.range.last + 1
				// Each match returns an empty string, while the range is recorded in the captured
				// refs.
				return ""
			}
			20 -> {
				val primary = this.first as s.c_2<*, *>
				val secondary = this.second as s.c_2<*, *>
				val layerScope = any as w1.o0_2
				// Both captured values are read on every call and converted through Number, so any
				// numeric type becomes a Float.
				layerScope.d((primary.d() as Number).toFloat())
				layerScope.y((secondary.d() as Number).toFloat())
				return Unit
			}
			21 -> {
				val transition = this.first as s.e0_2
				val animation = this.second as s.c0_2
				transition.a.b(animation)
				transition.b.setValue(true)
				return CleanupAction(transition, animation, 19)
			}
			22 -> {
				val scope = this.first as CoroutineScope
				val transition = this.second as s.q1_2<*>
				// UNDISPATCHED runs the coroutine body on the current thread until its first
				// suspension, before this call returns.
				scope.launch(start = CoroutineStart.UNDISPATCHED, block = e5.v_2(transition, null))
				return DisposeCallback(1)
			}
			23 -> {
				val transition = this.first as s.q1_2<*>
				val child = this.second as s.q1_2<*>
				transition.j.add(child)
				return CleanupAction(transition, child, 20)
			}
			24 -> {
				val transition = this.first as s.q1_2<*>
				val animation = this.second as s.m1_2
				return CleanupAction(transition, animation, 21)
			}
			25 -> {
				val transition = this.first as s.q1_2<*>
				val animation = this.second as s.p1_2
				transition.i.add(animation)
				return CleanupAction(transition, animation, 22)
			}
			26 -> {
				val owner = this.first as LifecycleOwner
				val callbacks = this.second as LifecycleCallbacks
				val observer = LifecycleEventHandler(4, callbacks)
				// The observer is registered at once, and the returned object keeps the owner and
				// observer together.
				owner.lifecycle.addObserver(observer)
				return CleanupAction(owner, observer, 24)
			}
			27 -> {
				val onClick = this.first as () -> Any?
				val shouldClose = this.second as (() -> Any?)?
				val closeable = any as l0.g_2
				// onClick always runs first. Closing depends only on shouldClose.
				onClick()
				// A null shouldClose means always close. Otherwise the closeable is closed only
				// when it returns true.
				if (if (shouldClose != null) shouldClose() as Boolean else true) {
					closeable.close()
				}
				return Unit
			}
			28 -> {
				val source = this.first as y.k_2
				val interaction = this.second as y.l_2
				source.b(interaction)
				return Unit
			}
			else -> {
				// Any kind not matched above, including negative values or values above 28, lands
				// in this branch.
				val path = this.first as w1.j
				val brush = this.second as w1.r_2
				val drawScope = any as p2.h0_2
				drawScope.b()
				y1.d_2.N(drawScope, path, brush, 0.0f, null, 60)
				return Unit
			}
		}
	}
}
