/*
 * Each read of random returns ThreadLocalRandom.current(), which belongs to the calling thread, so
 * it should not be cached for other threads.
 */
package app.random.concurrent

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Uses [ThreadLocalRandom.current].
 */
public class CurrentThreadRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
