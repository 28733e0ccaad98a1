package com.alsario.tvv3

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.AlsaRioApiService
import app.account.AlsaRioCatalogs
import app.player2.PlayerViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run on a [V3Stack] over the test's [app]: after each test the main looper is idled, the program's
 * background work ended and the stack closed.
 */
abstract class V3StackTest<A : Application> : V3ProgramTest() {
    protected val app: A = ApplicationProvider.getApplicationContext()
    protected val stack = V3Stack(app)

    /**
     * AlsaRioCatalogs keeps each virtual catalog's fetched pages for five minutes in the process, keyed by user, profile and
     * catalog id but not type: an earlier test's home (its "drama" row is a series catalog) leaves an empty "drama" behind.
     * Each test starts with none, as a new process does.
     */
    @Before
    fun forgetCatalogPages() {
        (AlsaRioCatalogs::class.java.getDeclaredField("pageStates").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Media3's DownloadService keeps each service class's download engine in a process-wide map, so an earlier test's
     * service would run this test's requests on that test's engine. Each test starts with none, as a new process does.
     */
    @Before
    fun forgetDownloadEngines() = androidx.media3.exoplayer.offline.DownloadService.clearDownloadManagerHelpers()

    /** Compose's main dispatcher gets back what the reset before this test dropped (see [testsupport.resumeComposeDispatch]). */
    @Before
    fun resumeComposeDispatch() = testsupport.resumeComposeDispatch()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        (app as? id.b_2)?.let { V3Stack.endBackgroundWork(it.b()) }
        stack.close()
    }

    /**
     * Runs [block] off the main thread, idling the main looper until it ends. A DataStore runs each edit in its caller's
     * context under the store's one write queue, so an edit from a main-looper scope (a view model's, or a program's left
     * in the shared sandbox) holds every later edit until the main looper runs: a runBlocking on the parked main thread
     * would wait for ever.
     */
    protected fun <T> runIdling(block: suspend CoroutineScope.() -> T): T {
        val work = CoroutineScope(Dispatchers.IO).async(block = block)
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(work.isCompleted) { "still running after 60 s" }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return work.getCompleted()
    }

    /** Signs alice in to the graph's auth store and makes the player view model as the graph does (SwitchingProvider2) with the route's [args]. */
    protected fun playerViewModel(vararg args: Pair<String, String>): PlayerViewModel {
        val graph = stack.graph
        runIdling { stack.signIn("alice", "alice-pass-1", graph.provider2.get()) }
        return PlayerViewModel(
            app, graph.provider27.get(), graph.provider29.get(), graph.provider63.get(), graph.provider60.get(),
            graph.provider79.get(), graph.provider44.get(), graph.provider80.get(), graph.provider42.get(),
            graph.provider22.get(), graph.provider81.get(), graph.provider66.get(), graph.provider56.get(),
            graph.provider59.get(), graph.provider48.get(), graph.provider2.get(), graph.provider5.get() as AlsaRioApiService,
            SavedStateHandle(mapOf(*args)),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Runs the main looper with its clock moving (ExoPlayer's loop waits on it) until the player's ExoPlayer is in [state];
     * returns the URI it plays, or, if it never gets there, its state and the player's error.
     */
    protected fun PlayerViewModel.playUntil(state: Int): String? {
        repeat(400) {
            if (exoPlayer?.playbackState == state) return exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return "state ${exoPlayer?.playbackState}, error ${uiState.value.error}"
    }
}
