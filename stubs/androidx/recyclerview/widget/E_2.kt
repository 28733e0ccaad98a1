// Stands in for androidx.recyclerview.widget.RecyclerView.ItemDecoration under its shortened name:
// b(canvas, parent) is the two-argument onDraw, which the library's onDraw(canvas, parent, state) calls.
package androidx.recyclerview.widget

import android.graphics.Canvas

abstract class E_2 : RecyclerView.ItemDecoration() {
    open fun b(canvas: Canvas, parent: RecyclerView) {}

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = b(c, parent)
}
