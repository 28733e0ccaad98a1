/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawContext (the draw context stand-in
 * n6.b_2) under the name CodecUtils imports from app.timing: getTimer() is its canvas, reset() the
 * canvas's restore, setTime(size) sets the context's packed size back.
 */
package app.timing

typealias TimerSource = n6.b_2

fun n6.b_2.getTimer() = g()

fun n6.b_2.setTime(size: Long) = i(size)

fun n6.CanvasRef.reset() = k()
