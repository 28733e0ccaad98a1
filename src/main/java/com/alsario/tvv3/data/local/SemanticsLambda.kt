/*
 * A function object whose id picks the action: 0 returns whether a Collection's id equals value;
 * the others cast to x2.y_2 and pass it with value to x2.w_2.c, with ids above 1 making one more
 * call.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.Collection

class SemanticsLambda(val value: String, val id: Int) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        when (id) {
            0 -> {
                val id = (obj as Collection).id
                return id == this.value
            }
            1 -> {
                val semantics = obj as x2.y_2
                x2.w_2.c(semantics, this.value)
                return Unit
            }
            2 -> {
                val semantics2 = obj as x2.y_2
                x2.w_2.c(semantics2, this.value)
                semantics2.f(x2.u_2.j, x2.f_2())
                return Unit
            }
            else -> {
                val semantics3 = obj as x2.y_2
                x2.w_2.c(semantics3, this.value)
                x2.w_2.d(semantics3, 5)
                return Unit
            }
        }
    }
}
