/*
 * Stands in for foundation's BringIntoViewRequesterKt under its shortened name:
 * b(requester) is Modifier.bringIntoViewRequester with the library's requester the stand-in
 * f0.c_2 holds.
 */
package f0

import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic fun b(requester: c_2): Modifier = Modifier.bringIntoViewRequester(requester.requester)
}
