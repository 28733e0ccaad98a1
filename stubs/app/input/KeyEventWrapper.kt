/*
 * Stands in for androidx.compose.ui.input.key.KeyEvent (the boxed value class over
 * android.view.KeyEvent) under the project's name: the same events as h2.b_2, which
 * h2.c_2's onKeyEvent/onPreviewKeyEvent hand to the project's handlers.
 */
package app.input

typealias KeyEventWrapper = h2.b_2
