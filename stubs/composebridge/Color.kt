// Stands in for the mangled JVM names of androidx.compose.ui.graphics.Color.Companion
// ("getWhite-0d7_KjU" etc.: a Color is its packed long once compiled), for compiled-form Java
// callers that import this class instead; each getter hands on the real library colour's value.
package composebridge

import androidx.compose.ui.graphics.Color as ComposeColor

class Color private constructor() {
    companion object {
        fun getWhite_0d7_KjU(): Long = ComposeColor.White.value.toLong()
        fun getBlack_0d7_KjU(): Long = ComposeColor.Black.value.toLong()
        fun getCyan_0d7_KjU(): Long = ComposeColor.Cyan.value.toLong()
    }
}
