/*
 * All four gates are checked once at entry; inside the loop only isLoading is re-read, so a
 * request or error that appears later does not stop the remaining rounds, and a round skipped
 * while loading adds no delay.
 */
package app.detail

import kotlinx.coroutines.delay

/** Makes up to three requests on [trigger], 80 ms apart, skipping rounds while loading. */
suspend fun PrefetchLoop(
    skip: Boolean,
    isLoading: b1.d1_2<Any?>,
    pendingRequest: b1.d1_2<Any?>,
    errorMessage: b1.d1_2<Any?>,
    trigger: u1.x,
) {
    if (!(isLoading.value as Boolean) &&
        pendingRequest.value == null &&
        errorMessage.value == null &&
        !skip
    ) {
        repeat(3) {
            if (!(isLoading.value as Boolean)) {
                CollectionsEditorState.requestFocus(trigger, 2)
                delay(80L)
            }
        }
    }
}
