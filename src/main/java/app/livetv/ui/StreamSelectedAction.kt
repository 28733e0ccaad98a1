package app.livetv.ui

import androidx.compose.runtime.MutableState

import com.selvemex.tv.domain.model.ContentStream

class StreamSelectedAction(
        private val onSelected: (Any?) -> Unit, private val expandedState: MutableState<Boolean>
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val stream = obj as ContentStream
        // Expanded is set before the callback runs, so the callback already sees it as false. Any
        // argument other than a ContentStream makes the cast throw.
        expandedState.value = false
        onSelected.invoke(stream)
        return Unit
    }
}
