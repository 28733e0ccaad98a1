/*
 * Stands in for androidx.compose.animation.core.AnimationSpec under its shortened name. A spec the
 * library builds is handed over wrapped (s.c1_2), so it is both this type and the library's own.
 */
package s

import androidx.compose.animation.core.AnimationSpec

interface j<T> : AnimationSpec<T>
