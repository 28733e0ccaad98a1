/*
 * Packs the callbacks that several screens hand to Compose into one function object. Each public
 * constructor stores its arguments, in its own order, into seven untyped slots and fixes the
 * branch number that invoke switches on. Branch 0 chooses navigation content transforms and keeps
 * a z-index for each entry. Branches 1 and 5 add rows to a lazy list, branch 2 submits a PIN from
 * a dialog, branch 3 submits a search query, and branch 4 registers a lifecycle observer. Every
 * branch casts the slots back to the types its constructor took, so a slot order changed in one
 * constructor must be changed in the matching branch too. Only branches 0 and 4 return a value;
 * the others return Unit.
 */
package app.ui.compose

import android.content.Context
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.account.AccountState
import app.account.AccountViewModel
import app.account.LoginUiState
import app.catalog.ui.CatalogContentLambda
import app.compat.ErrorAction
import app.compat.TitleBlock
import app.compose2.LoginFieldItems
import app.lambda.AccountActionsBlock
import app.detail.ProfileActionCoroutine
import app.lambda.RemoveObserverAction
import app.lambda.SettingsScope
import app.layout.ClearSearchAction
import app.layout.SearchUiState
import app.layout.SearchViewModel
import app.layout.setHasResults
import app.layout.setSearchPending
import app.layout.setSuggestionsExpanded
import app.main.ActivityLifecycleObserver
import app.pin.ChangePinCallback
import app.player2.ComposableBlocks
import app.player2.ItemContentType
import app.player2.ItemKey
import app.player2.ItemListAdapter
import app.profile2.PinDialogResultAction
import app.profile2.PinRequest
import app.profile2.ProfilePinViewModel
import app.profile2.SetProfile
import app.profile2.UnlockProfile
import app.profile2.VerifyCurrentForChange
import app.profile2.VerifyCurrentForRemove
import app.settings2.SettingsItemBlock
import app.ui.ScreenController
import app.ui.UnlockCallback
import com.alsario.tvv3.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument callback shared by several screens; [branch] selects which body runs
 * and the captured values are read according to it.
 */
@Suppress("UNCHECKED_CAST")
class AppScreenLambda private constructor(
    private val branch: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
) : (Any?) -> Any? {

    /**
     * Branch 4 stores the slots as owner, scope, visibleState, controller, activity, currentState,
     * trackedState, which is not the parameter order.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        scope: CoroutineScope,
        trackedState: MutableState<*>,
        visibleState: MutableState<*>,
        currentState: State<*>,
        controller: ScreenController,
        activity: MainActivity,
    ) : this(4, lifecycleOwner, scope, visibleState, controller, activity, currentState, trackedState)

    /**
     * Branch 5 has no case of its own in invoke and runs the else body; its slots are focusState,
     * viewModel, dialogState, title, loginState, sectionState, accountState.
     */
    constructor(
        accountState: MutableState<AccountState>,
        sectionState: MutableState<*>,
        focusState: MutableState<*>,
        viewModel: AccountViewModel,
        dialogState: MutableState<*>,
        title: String,
        loginState: MutableState<LoginUiState>,
    ) : this(5, focusState, viewModel, dialogState, title, loginState, sectionState, accountState)

    /**
     * Branch 1 moves onSelect to the third slot, ahead of onPrimary and onSecondary.
     */
    constructor(
        rows: List<*>,
        map: Map<*, *>,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        onSelect: (Any?) -> Unit,
        onItemAction: (Any?, Any?) -> Unit,
        onItemSecondaryAction: (Any?, Any?) -> Unit,
    ) : this(1, rows, map, onSelect, onPrimary, onSecondary, onItemAction, onItemSecondaryAction)

    /**
     * Branch 2 moves pinErrorState to the last, seventh slot.
     */
    constructor(
        request: PinRequest,
        viewModel: ProfilePinViewModel,
        context: Context,
        pinErrorState: MutableState<*>,
        dialogState: MutableState<*>,
        pendingState: MutableState<*>,
        onDismiss: () -> Unit,
    ) : this(2, request, viewModel, context, dialogState, pendingState, onDismiss, pinErrorState)

    /**
     * Branch 3 moves suggestionsState to the seventh slot; query is stored as a fixed string taken
     * at construction, not as a state.
     */
    constructor(
        searchViewModel: SearchViewModel,
        query: String,
        suggestionsState: MutableState<Boolean>,
        submittedQuery: MutableState<String?>,
        pendingState: MutableState<Boolean>,
        uiState: MutableState<SearchUiState>,
        hasResultsState: MutableState<Boolean>,
    ) : this(3, searchViewModel, query, submittedQuery, pendingState, uiState, hasResultsState, suggestionsState)

    /**
     * Branch 0 keeps the parameter order unchanged in the slots.
     */
    constructor(
        zIndices: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition,
        sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?,
        visibleEntries: State<List<NavBackStackEntry>>,
        inPredictiveBack: MutableState<Boolean>,
    ) : this(0, zIndices, composeNavigator, enterTransition, exitTransition, sizeTransform, visibleEntries, inPredictiveBack)

    /**
     * The argument's type depends on the branch: a transition scope for 0, a LazyListScope for 1
     * and 5, the entered string for 2 and 3, and nothing read for 4.
     */
    override fun invoke(o: Any?): Any? = when (branch) {
        0 -> {
            val zIndices = first as MutableObjectFloatMap<String>
            val composeNavigator = second as ComposeNavigator
            val enterTransition = third as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
            val exitTransition = fourth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
            val sizeTransform = fifth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?
            val visibleEntries = sixth as State<List<NavBackStackEntry>>
            val inPredictiveBack = seventh as State<Boolean>
            val q = o as AnimatedContentTransitionScope<NavBackStackEntry>
            // Only an entry still in the visible list gets the animated transform; otherwise both
            // sides use None and nothing animates.
            if (visibleEntries.value.contains(q.initialState)) {
                // z-index of the entry being left; an entry without one starts at 0
                var zIndex = zIndices.getOrPut(q.initialState.id) { 0.0f }
                // Moving to a different entry shifts the z-index by one, so forward navigation
                // draws the target above and a pop or predictive back draws it below. For example,
                // leaving A at 0 for B stores 1 for B, and popping from B back to A reads 1 and
                // stores 0 for A. With the same id on both sides, the value is stored unchanged.
                if (q.targetState.id != q.initialState.id) {
                    if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                        zIndex += 1.0f
                    } else {
                        zIndex -= 1.0f
                    }
                }
                // The stored value becomes the starting point the next time this target is the
                // entry being left.
                zIndices[q.targetState.id] = zIndex
                ContentTransform(enterTransition(q), exitTransition(q), zIndex, sizeTransform(q))
            } else {
                EnterTransition.None togetherWith ExitTransition.None
            }
        }
        1 -> {
            val list = first as List<Any?>
            val map = second as Map<Any?, Any?>
            val onSelect = third as (Any?) -> Unit
            val onPrimary = fourth as () -> Unit
            val onSecondary = fifth as () -> Unit
            val onItemAction = sixth as (Any?, Any?) -> Unit
            val onItemSecondaryAction = seventh as (Any?, Any?) -> Unit
            val scope = o as LazyListScope
            // The item count and the key and content-type functions all come from the same list,
            // so keys and types line up with indices 0 until size.
            val key = ItemKey(14)
            val size = list.size
            val keyForIndex = ItemListAdapter(key, list, 8)
            val contentType = ItemContentType(6, list)
            // Every row body shares the map and all five callbacks, and the keyed composable
            // lambda wraps it for the items call.
            val content = CatalogContentLambda(list, map, onPrimary, onSecondary, onSelect, onItemAction, onItemSecondaryAction, 1)
            scope.items(size, keyForIndex, contentType, composableLambdaInstance(802480018, true, content))
            Unit
        }
        2 -> {
            val request = first as PinRequest
            val viewModel = second as ProfilePinViewModel
            // isSubmitting is read on each call, so a second PIN entered while a save or removal
            // is running starts no new coroutine.
            val isSubmitting = viewModel.isSubmitting
            val context = third as Context
            val pinErrorState = seventh as MutableState<*>
            val dialogState = fourth as MutableState<*>
            val pendingState = fifth as MutableState<*>
            val onDismiss = sixth as () -> Unit
            val pin = o as String
            // The request subtype decides what a PIN does. SetProfile and VerifyCurrentForRemove
            // launch a coroutine on viewModelScope. The unlock and change cases call verifyPin
            // with a callback and have no isSubmitting check.
            if (request is SetProfile) {
                val id = request.profile.id
                val name = request.name
                val resultAction = PinDialogResultAction(request, context, pinErrorState, dialogState, pendingState, 0)
                if (!isSubmitting.value) {
                    viewModel.viewModelScope.launch(block = ProfileActionCoroutine(viewModel, id, pin, name, resultAction, null, 6))
                }
            } else if (request is UnlockProfile) {
                viewModel.verifyPin(
                    request.profile.id,
                    pin,
                    UnlockCallback(request, pinErrorState, viewModel, onDismiss, context, dialogState, 5),
                )
            } else if (request is VerifyCurrentForChange) {
                viewModel.verifyPin(
                    request.profile.id,
                    pin,
                    ChangePinCallback(request, pinErrorState, pin, context, dialogState),
                )
            } else {
                // Any other PinRequest subtype throws instead of being ignored.
                if (request !is VerifyCurrentForRemove) {
                    throw NoWhenBranchMatchedException()
                }
                val id = request.profile.id
                val resultAction = PinDialogResultAction(request, context, pinErrorState, dialogState, pendingState, 1)
                if (!isSubmitting.value) {
                    viewModel.viewModelScope.launch(block = SettingsScope(viewModel, id, pin, resultAction, null, 5))
                }
            }
            Unit
        }
        3 -> {
            val searchViewModel = first as SearchViewModel
            val query = second as String
            val suggestionsState = seventh as MutableState<Boolean>
            val submittedQuery = third as MutableState<String?>
            val pendingState = fourth as MutableState<Boolean>
            val uiState = fifth as State<SearchUiState>
            val hasResultsState = sixth as MutableState<Boolean>
            val s1 = o as String
            // The search state is cleared and the suggestions are collapsed on every submit,
            // before the length check.
            searchViewModel.dispatch(ClearSearchAction)
            setSuggestionsExpanded(suggestionsState, false)
            // Queries shorter than two characters are submitted as null. For example, "a" stores
            // null and hasResults false, while "ab" stores "ab".
            if (s1.length >= 2) {
                submittedQuery.value = s1
                // The pending flag is cleared in both branches, so every submit ends it.
                setSearchPending(pendingState, false)
                // results count only when some row actually has items
                val hasResults = query.length >= 2 && uiState.value.results.any { it.items.isNotEmpty() }
                // hasResults tests the captured query rather than s1, together with the results
                // read now. With a captured query of "x", it stays false even when s1 is two
                // letters long.
                setHasResults(hasResultsState, hasResults)
            } else {
                submittedQuery.value = null
                setSearchPending(pendingState, false)
                setHasResults(hasResultsState, false)
            }
            Unit
        }
        4 -> {
            val lifecycleOwner = first as LifecycleOwner
            val scope = second as CoroutineScope
            val trackedState = seventh as MutableState<*>
            val visibleState = third as MutableState<*>
            val currentState = sixth as State<*>
            val controller = fourth as ScreenController
            val activity = fifth as MainActivity
            // Each call builds and registers a new observer. The returned RemoveObserverAction
            // holds that same owner and observer.
            val observer = ActivityLifecycleObserver(scope, trackedState, visibleState, currentState, controller, activity)
            lifecycleOwner.lifecycle.addObserver(observer)
            RemoveObserverAction(lifecycleOwner, observer, 23)
        }
        else -> {
            // This body serves branch 5 and any other branch number outside 0 to 4.
            val accountState = seventh as State<AccountState>
            val sectionState = sixth as MutableState<*>
            val focusState = first as MutableState<*>
            val viewModel = second as AccountViewModel
            val dialogState = third as MutableState<*>
            val title = fourth as String
            val loginState = fifth as State<LoginUiState>
            val scope = o as LazyListScope
            // The signed-in check runs while the list is built, so the row set follows
            // accountState.value at that moment. A signed-in account gets four account rows;
            // otherwise the login form is shown.
            if (accountState.value.isSignedIn()) {
                val header = ComposableBlocks(14, accountState)
                scope.item(content = composableLambdaInstance(2070013664, true, header))
                val details = ComposableBlocks(15, accountState)
                scope.item(content = composableLambdaInstance(1903264087, true, details))
                val settingsItem = SettingsItemBlock(sectionState, focusState, 1)
                scope.item(content = composableLambdaInstance(-881681384, true, settingsItem))
                val actions = AccountActionsBlock(viewModel, sectionState, dialogState, 17)
                scope.item(content = composableLambdaInstance(628340441, true, actions))
            } else {
                val titleBlock = TitleBlock(title, 8)
                scope.item(content = composableLambdaInstance(2046513193, true, titleBlock))
                val firstField = LoginFieldItems(viewModel, loginState, 0)
                scope.item(content = composableLambdaInstance(-45278112, true, firstField))
                val secondField = LoginFieldItems(viewModel, loginState, 1)
                scope.item(content = composableLambdaInstance(1118303073, true, secondField))
                val errorMessage = loginState.value.errorMessage
                // A null or blank message adds no error row. With a message, the form has five
                // rows in the order title, field 0, field 1, error, field 2; without one it has
                // four.
                if (errorMessage != null && !errorMessage.isBlank()) {
                    val error = ErrorAction(loginState, 1)
                    scope.item(content = composableLambdaInstance(1670546052, true, error))
                }
                val lastField = LoginFieldItems(viewModel, loginState, 2)
                scope.item(content = composableLambdaInstance(-2013083038, true, lastField))
            }
            Unit
        }
    }
}
