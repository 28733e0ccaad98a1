/*
 * Holds a composable that accepts a link string but renders nothing, because its body is empty.
 */
package app.ui4

import androidx.compose.runtime.Composable

val LinkComposable: @Composable (link: String) -> Unit = { link -> }
