// Stands in for com.google.firebase.components.ComponentFactory under its shortened name, whose
// compiled implementers name create d: create hands on to d.
package u8

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface d_2 : ComponentFactory<Any?> {
    fun d(c: ComponentContainer): Any?

    override fun create(container: ComponentContainer): Any? = d(container)
}
