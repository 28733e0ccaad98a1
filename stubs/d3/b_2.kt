/*
 * Stands in for Compose UI text's platform spans under their shortened merged name; kind 1 is the
 * TypefaceSpan: the text it covers is measured and drawn in the given typeface.
 */
package d3

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class b_2(@JvmField val kind: Int, @JvmField val value: Any?) : MetricAffectingSpan() {
    init {
        if (kind != 1) throw IllegalArgumentException("d3.b_2 kind $kind")
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = value as Typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = value as Typeface
    }
}
