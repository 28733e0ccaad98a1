/*
 * Handles an input value by writing it into shared Compose state and updating a flag and a counter
 * in one of three ways chosen by variant.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.screens.player.ComposeStateUtils.setDismissFlag

class FilterInputHandler(
    private val contentModel: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val counter: MutableIntState,
    private val variant: Int
) : (Any?) -> Unit {

    /**
     * Takes counter before flagState and always uses variant 0.
     */
    constructor(contentModel: MutableState<Any?>, counter: MutableIntState, flagState: MutableState<Any?>) :
        this(contentModel, flagState, counter, 0)

    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                contentModel.value = input as String
                counter.intValue = 0
                flagState.value = null
            }
            1 -> {
                // Null input is accepted here and still sets the flag and increments the counter.
                contentModel.value = input as ContentStream?
                flagState.value = true
                counter.intValue += 1
            }
            else -> {
                // Input is limited to its first four characters
                val normalized = (input as String).take(4)
                contentModel.value = normalized
                // Empty input stores the empty string but leaves flag and counter unchanged; for
                // example "abcdef" stores "abcd" and increments the counter.
                if ((contentModel.value as String).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    setDismissFlag(flagState as MutableState<Boolean>, true)
                    counter.intValue += 1
                }
            }
        }
    }
}
