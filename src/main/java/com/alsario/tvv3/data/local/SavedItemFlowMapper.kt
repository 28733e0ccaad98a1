/*
 * Runs one of several unrelated behaviours chosen by mode, and each branch reinterprets the three
 * constructor slots through unchecked casts. The secondary constructors fix mode 2 or 3 and place
 * their arguments in the slots those branches read, so callers must pair the right argument types
 * with each mode.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mode`で動作を切り替える`FlowCollector`。
 *
 * - 0: 受け取った[SavedLibraryItem]一覧に`id`と`type`（大文字小文字を無視）が一致する項目があるかを流す
 * - 1: 一覧の件数が2件以上のとき、フラグを立てて受け取った値の`c_3`を保持する
 * - 2: 述語が`false`を返すまでの値を捨て、それ以降はすべて下流へ流す
 * - 3: 指定のコンテキストで下流へ流す
 * - 4: 最後に見えている位置が末尾4件以内に来たら、追加読み込みを同じ総数につき1回だけ呼ぶ
 * - それ以外: 可視状態と判定関数の結果を状態へ書き込む
 */
class SavedItemFlowMapper(
    private val upstream: Any,
    private val idOrSettings: Any,
    private val typeOrTransform: Any,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * Places the BooleanRef in idOrSettings and the predicate in typeOrTransform, the order the
     * mode 2 casts expect.
     */
    constructor(
        removedItems: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(downstream, removedItems, predicate, 2)

    /**
     * Stores the context as upstream and wraps downstream with emitTo, so branch 3 receives a
     * suspend lambda. The result of nh.a_2.k on the context fills the middle slot.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: zd.h_2) :
        this(emitContext, nh.a_2.k(emitContext), emitTo(downstream), 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val emit = upstream as FlowCollector<Any?>
                val useCase = value as List<SavedLibraryItem>
                val id = idOrSettings as String
                val type = typeOrTransform as String
                emit.emit(useCase.any {
                    it.id == id && it.type.equals(type, ignoreCase = true)
                })
            }
            1 -> {
                val latestSavedItems = value as c.c_2
                val savedLibraryProfileId = upstream as b1.d1_2<List<*>>
                val skipNextItemsChange = idOrSettings as b1.d1_2<Boolean>
                val snapshotKey = typeOrTransform as b1.i1_2
                if (savedLibraryProfileId.value.size <= 1) return
                skipNextItemsChange.value = true
                snapshotKey.g(latestSavedItems.c_3)
            }
            2 -> {
                val removedItems = idOrSettings as Ref.BooleanRef
                // Once set, the flag never clears, so values after the first one the predicate
                // rejects are forwarded untested. For example, predicate results true, false, true
                // emit the second and third values.
                if (removedItems.element) {
                    (upstream as FlowCollector<Any?>).emit(value)
                    return
                }
                val removeLibraryTraktItems =
                    typeOrTransform as suspend (Any?) -> Boolean
                if (removeLibraryTraktItems(value)) return
                removedItems.element = true
                (upstream as FlowCollector<Any?>).emit(value)
            }
            3 -> lh.c_2.c(
                upstream as zd.h_2,
                value,
                idOrSettings,
                typeOrTransform as suspend (Any?) -> Unit
            )
            4 -> {
                val loadedItems = value as Pair<Int, Int>
                val filteredItems = upstream as hb.h_2
                val onLoadMore = idOrSettings as (Any?, Any?) -> Unit
                val loadMoreTriggeredSize = typeOrTransform as b1.j1_2
                val (lastVisibleIndex, totalCount) = loadedItems
                // A zero or negative total never triggers loading and leaves the marker untouched.
                if (totalCount <= 0) return
                // With totalCount 20 the threshold is 16: index 15 resets the marker to -1, and
                // index 16 or beyond may trigger loading.
                if (lastVisibleIndex < totalCount - 4) {
                    loadMoreTriggeredSize.g(-1)
                    return
                }
                // Loading proceeds only when filteredItems.e is true and filteredItems.f is false.
                if (!filteredItems.e || filteredItems.f) return
                // Recording totalCount in the marker limits loading to one call per total.
                // Scrolling back above the threshold resets the marker to -1, which allows another
                // call at the same total.
                if (loadMoreTriggeredSize.e() == totalCount) return
                loadMoreTriggeredSize.g(totalCount)
                onLoadMore(filteredItems.a, filteredItems.b)
            }
            else -> {
                val visible = value as Boolean
                val focusTarget = idOrSettings as s.q1_2<*>
                val focusRequested = upstream as b1.u1_2<Boolean>
                val viewModel = typeOrTransform as b1.d1_2<(Any?, Any?) -> Boolean>
                // When not visible, the state is forced to false without calling the function held
                // in viewModel.
                focusRequested.value = if (visible) {
                    viewModel.value(focusTarget.a.z0(), focusTarget.d.value)
                } else {
                    false
                }
            }
        }
    }
}

/** 受け取った値をそのまま[downstream]へ流す中断関数を作る。 */
private fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
