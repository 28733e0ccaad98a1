/*
 * Builds list content and a lifecycle effect from one class whose constructor fixes [kind] and
 * fills a shared set of untyped fields. Each constructor puts different types into the same field:
 * [items], for instance, is a List in kinds 0 and 2, a LifecycleOwner in kind 1 and an ArrayList
 * in kind 3. invoke casts the fields back according to the kind, so a field must only be read
 * through the branch of the kind that set it. Kinds 0, 2 and 3 use the receiver as c0.h_2 and
 * return Unit, while kind 1 ignores the receiver and returns an effect result.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import keys.KeySelector
import lambdas.LifecycleEffectResult
import lambdas.ListIndexLambda
import observers.ScreenLifecycleObserver
import rows.RowContent
import rows.RowItem
import style.RowStyle

/**
 * Lazy list content builders and a lifecycle effect; [kind] selects which one runs.
 * kind 0 and 2 add indexed items, kind 1 registers a lifecycle observer,
 * kind 3 adds one keyed item per row.
 */
class ListContentLambda : (Any?) -> Any? {
    /**
     * Set once in a constructor to 0, 1, 2 or 3. invoke treats every value other than 0, 1 and 2
     * as kind 3.
     */
    val kind: Int
    val items: Any?
    val label: Any?
    val scope: Any?
    val state: Any?
    val title: Any?
    val action: Any?
    val listState: Any?
    val handler: Any?
    val focus: Any?
    val focusAlt: Any?
    val extra: Any?

    constructor(
        items: LifecycleOwner,
        label: Context,
        scope: hh.z_2,
        state: MutableState<*>,
        title: MutableState<*>,
        action: MutableState<*>,
        listState: MutableState<*>,
        handler: MutableState<*>,
        focus: u1.x,
        focusAlt: u1.x,
        extra: MutableState<*>,
    ) {
        // The kind 1 branch casts items to LifecycleOwner and label to Context, and only this
        // constructor stores those types there.
        kind = 1
        this.items = items
        this.label = label
        this.scope = scope
        this.state = state
        this.title = title
        this.action = action
        this.listState = listState
        this.handler = handler
        this.focus = focus
        this.focusAlt = focusAlt
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = items as List<*>
                val labelText = label as String
                val onAction = action as () -> Any?
                val firstFocus = focus as u1.x
                val coroutineScope = scope as hh.z_2
                val lazyState = listState as c0.x
                val listHandler = handler as ListHandler
                val itemState = state as MutableState<*>
                val extraState = extra as b1.j1_2
                val secondFocus = focusAlt as u1.x
                val titleText = title as String
                val lazyScope = receiver as c0.h_2
                val size = list.size
                // Kind 0 passes the list size, a null key argument, a content type lambda over the
                // same list, and the item content wrapped by j1.e_2 with a fixed integer and true.
                // An empty list still makes this call, with size 0.
                val contentType = ListIndexLambda(27, list)
                val content = ItemContentLambda(
                    list, labelText, onAction, firstFocus, coroutineScope, lazyState,
                    listHandler, itemState, extraState, secondFocus, titleText,
                )
                lazyScope.r(size, null, contentType, j1.e_2(802480018, content, true))
                Unit
            }
            1 -> {
                // Kind 1 registers a new ScreenLifecycleObserver on every invoke and returns a
                // LifecycleEffectResult that keeps both the owner and that observer. Here
                // listState and handler hold MutableState values rather than the c0.x and
                // ListHandler used by kind 0.
                val lifecycleOwner = items as LifecycleOwner
                val context = label as Context
                val coroutineScope = scope as hh.z_2
                val firstState = state as MutableState<*>
                val titleState = title as MutableState<*>
                val actionState = action as MutableState<*>
                val lazyState = listState as MutableState<*>
                val handlerState = handler as MutableState<*>
                val firstFocus = focus as u1.x
                val secondFocus = focusAlt as u1.x
                val extraState = extra as MutableState<*>
                val observer = ScreenLifecycleObserver(
                    context, coroutineScope, firstState, titleState, actionState,
                    lazyState, handlerState, firstFocus, secondFocus, extraState,
                )
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleEffectResult(lifecycleOwner, observer, 13)
            }
            2 -> {
                val list = items as List<*>
                val entries = label as Map<*, *>
                val onAction = action as () -> Any?
                val onTitle = title as () -> Any?
                val onFocus = focus as () -> Any?
                val onFocusAlt = focusAlt as () -> Any?
                val itemState = state as MutableState<*>
                val scopeState = scope as MutableState<*>
                val lazyState = listState as MutableState<*>
                val handlerState = handler as MutableState<*>
                val extraState = extra as b1.k1_2
                val lazyScope = receiver as c0.h_2
                // Unlike kind 0, kind 2 passes a key lambda built from KeySelector and the list.
                // The key, the content type and the size all read the same list, so they stay in
                // step with it.
                val keySelector = KeySelector(11)
                val size = list.size
                val key = ItemKeyLambda(keySelector, list, 25)
                val contentType = ItemTypeLambda(21, list)
                val content = ItemContentLambda(
                    list, entries, onAction, onTitle, onFocus, onFocusAlt,
                    itemState, scopeState, lazyState, handlerState, extraState,
                )
                lazyScope.r(size, key, contentType, j1.e_2(802480018, content, true))
                Unit
            }
            else -> {
                // Kind 3 works per row rather than in one batched call: each RowItem gets its own
                // keyed entry, and an empty list adds nothing.
                val rowList = items as ArrayList<*>
                val labelText = label as String
                val titleText = title as String
                val entries = action as Map<*, *>
                val rowStyle = focus as RowStyle
                val firstCallback = focusAlt as (Any?, Any?, Any?) -> Any?
                val secondCallback = scope as (Any?, Any?, Any?) -> Any?
                val listText = listState as String
                val onItem = handler as (Any?) -> Any?
                val firstIndexes = state as IntArray
                val secondIndexes = extra as IntArray
                val lazyScope = receiver as c0.h_2
                rowList.forEachIndexed { index, entry ->
                    val row = entry as RowItem
                    // The index prefix keeps keys distinct even when two rows share an id; for
                    // index 2 and id 7 the key is row_2_7.
                    val key = "row_${index}_${row.id}"
                    // RowContent receives the same index that went into the key, so the row's
                    // position and its key always agree.
                    val content = RowContent(
                        row, labelText, titleText, entries, rowStyle, index, firstCallback,
                        secondCallback, listText, onItem, firstIndexes, secondIndexes,
                    )
                    c0.h_2.q(lazyScope, key, j1.e_2(-1974865673, content, true), 2)
                }
                Unit
            }
        }
    }

    /**
     * Stores a three-argument callback in scope and the two IntArray values in state and extra,
     * matching the casts in the kind 3 branch.
     */
    constructor(
        items: ArrayList<*>,
        label: String,
        title: String,
        action: Map<*, *>,
        focus: RowStyle,
        focusAlt: (Any?, Any?, Any?) -> Any?,
        scope: (Any?, Any?, Any?) -> Any?,
        listState: String,
        handler: (Any?) -> Any?,
        state: IntArray,
        extra: IntArray,
    ) {
        kind = 3
        this.items = items
        this.label = label
        this.title = title
        this.action = action
        this.focus = focus
        this.focusAlt = focusAlt
        this.scope = scope
        this.listState = listState
        this.handler = handler
        this.state = state
        this.extra = extra
    }

    /**
     * Kind 0 constructor: listState must be a c0.x and handler a ListHandler, matching the casts
     * in the kind 0 branch.
     */
    constructor(
        items: List<*>,
        label: String,
        action: () -> Any?,
        focus: u1.x,
        scope: hh.z_2,
        listState: c0.x,
        handler: ListHandler,
        state: MutableState<*>,
        extra: b1.j1_2,
        focusAlt: u1.x,
        title: String,
    ) {
        kind = 0
        this.items = items
        this.label = label
        this.action = action
        this.focus = focus
        this.scope = scope
        this.listState = listState
        this.handler = handler
        this.state = state
        this.extra = extra
        this.focusAlt = focusAlt
        this.title = title
    }

    /**
     * Kind 2 constructor: label carries a Map, and title, focus and focusAlt carry no-argument
     * callbacks. extra must be a b1.k1_2, unlike the b1.j1_2 of kind 0.
     */
    constructor(
        items: List<*>,
        label: Map<*, *>,
        action: () -> Any?,
        title: () -> Any?,
        focus: () -> Any?,
        focusAlt: () -> Any?,
        state: MutableState<*>,
        scope: MutableState<*>,
        listState: MutableState<*>,
        handler: MutableState<*>,
        extra: b1.k1_2,
    ) {
        kind = 2
        this.items = items
        this.label = label
        this.action = action
        this.title = title
        this.focus = focus
        this.focusAlt = focusAlt
        this.state = state
        this.scope = scope
        this.listState = listState
        this.handler = handler
        this.extra = extra
    }
}
