/*
 * Stands in for androidx.compose.ui.graphics.vector.PathBuilder under the name CodecUtils imports
 * from app.path: the same stand-in as c2.g_2.
 */
package app.path

typealias PathBuilder = c2.g_2
