package com.alsario.tvv3

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run on a [V3Stack] over the test's [app]: after each test the main looper is idled, the program's
 * background work ended and the stack closed.
 */
abstract class V3StackTest<A : Application> : V3ProgramTest() {
    protected val app: A = ApplicationProvider.getApplicationContext()
    protected val stack = V3Stack(app)

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        (app as? id.b_2)?.let { V3Stack.endBackgroundWork(it.b()) }
        stack.close()
    }
}
