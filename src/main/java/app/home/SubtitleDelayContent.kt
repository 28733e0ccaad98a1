/*
 * Picks its content by offsetMs and shows the onResetSubtitleDelay number in both branches. When
 * offsetMs is 0, it draws one text joining the home_news_button string with the number in
 * parentheses. Any other offsetMs builds a row node through the h0, k-or-r0 and setter sequence,
 * then draws two texts in it.
 */
package app.home

import com.selvemex.tv.R

/**
 * Variant 0: news button label with a count.
 * Other variants: card row showing the subtitle delay label and its signed value in ms.
 */
class SubtitleDelayContent(
    val onResetSubtitleDelay: Int,
    val offsetMs: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (offsetMs) {
            0 -> {
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // With onResetSubtitleDelay 3, the text is the resource string followed by "
                    // (3)".
                    p5.a3_2.b(sc.g_2.c(R.string.home_news_button, composer) + " (" + onResetSubtitleDelay + ")", null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The row fills its width through 1.0f and gets 12f and 10f through a0.c_2.y.
                    val modifier = a0.c_2.y(a0.b2_2.e(p1.o_2.a, 1.0f), 12f, 10f)
                    val rowPolicy = a0.v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = p1.a_2.c(composer, modifier)
                    val constructor = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, hashCode, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, rowModifier, p2.g_2.d)

                    val label = sc.g_2.c(R.string.subtitle_tab_delay, composer)
                    val typography = p5.c3_2.a
                    // The label and the value both take the k style from the p5.b3_2 read with
                    // composer.j.
                    val labelStyle = (composer.j(typography) as p5.b3_2).k
                    val color = w1.v_2.d
                    p5.a3_2.b(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65530)

                    // Positive delays get an explicit plus sign
                    val delay = onResetSubtitleDelay
                    // For example, 250 gives "+250ms", -40 keeps its own minus and gives "-40ms",
                    // and 0 gives "0ms".
                    val delayText = if (delay > 0) "+${delay}ms" else if (delay < 0) "${delay}ms" else "0ms"
                    val valueStyle = (composer.j(typography) as p5.b3_2).k
                    // The value reuses the label colour scaled by 0.7f through w1.v_2.c.
                    p5.a3_2.b(delayText, null, w1.v_2.c(color, 0.7f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle,
                        composer, 384, 0, 65530)
                    // Closes the row node opened by h0 above.
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
