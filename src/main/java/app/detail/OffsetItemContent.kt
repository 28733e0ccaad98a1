/*
 * Renders one lazy-list item as a single layout node, using the startPadding and topOffset values
 * from the constructor. invoke unpacks the scope, the composer and the change flags. It then
 * either runs the node setup and one content call, or takes the else branch.
 */
package app.detail

class OffsetItemContent(
    val startPadding: Float,
    val topOffset: Float,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        lazyListItemScopeLambda: Any?,
        composerLambda: Any?,
        lambdaHash: Any?,
    ): Unit {
        // The result is unused, but the cast still throws if the first argument is not a c0.c_2.
        lazyListItemScopeLambda as c0.c_2
        val composer = composerLambda as b1.u_2
        // The test is (changed and 17) != 16, so changed = 16 makes it false, while 17 or 0 make
        // it true.
        val changed = lambdaHash as Int
        // Skip the body when nothing changed since the last composition
        if (composer.U(changed and 1, changed and 17 != 16)) {
            val modifier = p1.o_2.a
            val fillMaxWidth = a0.b2_2.g(modifier, startPadding)
            val columnMeasurePolicy = a0.q_2.d(p1.c_2.j, false)
            val compositeKeyHash = composer.T.hashCode()
            val currentCompositionLocalMap = composer.l()
            val materializedModifier = p1.a_2.c(composer, fillMaxWidth)
            val nodeFactory = p2.g_2.b
            // Create the layout node on first composition, reuse it afterwards
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, columnMeasurePolicy, p2.g_2.f)
            b1.v_2.H(composer, currentCompositionLocalMap, p2.g_2.e)
            b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materializedModifier, p2.g_2.d)
            // The vertical argument is minus half of topOffset, so a topOffset of 40 gives -20; 1,
            // 72, 2, 0.9f and 6 are passed as they stand.
            a0.q_2.a(
                u.m_2.g(
                    a0.c_2.v(
                        a0.b2_2.g(a0.b2_2.q(modifier, 1), 72),
                        -topOffset / 2,
                        0.0f,
                        2,
                    ),
                    w1.v_2.c(sc.b_2.a, 0.9f),
                    w1.c0_2.b,
                ),
                composer,
                6,
            )
            // Comes after the content call, so the whole node setup and its content stay between
            // h0() and this call.
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }
}
