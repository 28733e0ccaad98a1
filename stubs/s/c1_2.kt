/*
 * Stands in for androidx.compose.animation.core.SpringSpec under its shortened name: a thin
 * wrapper around the library's SpringSpec (a final class), handing every call on to it.
 */
package s

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

class c1_2<T>(val spec: SpringSpec<T>) : j<T>, FiniteAnimationSpec<T> by spec
