/*
 * Stands in for androidx.compose.ui.input.key.KeyEvent under another of the project's names: the
 * same events as h2.b_2 (see app.input.KeyEventWrapper).
 */
package app.codec

typealias KeyEventWrapper = h2.b_2
