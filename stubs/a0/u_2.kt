/*
 * Stands in for androidx.compose.foundation.layout.BoxScope under its shortened name, as compiled
 * content lambdas receive it: a(modifier, alignment) is BoxScope.align.
 */
package a0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import p1.real
import p1.ref

interface u_2 : BoxScope {
    fun a(modifier: Modifier?, alignment: Alignment): p1.r_2 = modifier.real().align(alignment.real()).ref()
}
