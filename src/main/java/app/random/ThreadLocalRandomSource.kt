/*
 * Each read of random returns whatever the single holder's get() yields.
 */
package app.random

import java.util.Random

public class ThreadLocalRandomSource : RandomSource() {
    private val randomHolder = RandomThreadLocal(0)

    override val random: Random
        get() = randomHolder.get()
}
