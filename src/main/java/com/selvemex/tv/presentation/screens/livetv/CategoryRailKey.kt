/*
 * The key function for the category rail: it takes a lazy-list index, finds the item at that
 * position and returns whatever the dispatcher produces for that item.
 */
package com.selvemex.tv.presentation.screens.livetv

import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher
import kotlin.jvm.internal.Lambda

class CategoryRailKey(
    private val selector: NavigationLambdaDispatcher,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        val item = items[index]
        return selector.invoke(item)
    }
}
