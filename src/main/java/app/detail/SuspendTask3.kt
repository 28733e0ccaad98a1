/*
 * Runs one of thirteen unrelated actions, chosen by the integer kind given at construction,
 * against a payload that each branch casts to the type it needs. An instance keeps only these two
 * values, so every call to execute repeats the same work. A payload of the wrong type makes the
 * cast throw a ClassCastException. Most branches return Unit, while a few return a state, a
 * computed field or a list.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.DownloadManager
import app.home.HomeViewModel
import app.home.LocaleSuspendTask
import app.home.CatalogGridComposables
import app.home.ModernHeroSceneState
import ui.model.ScreenState
import app.ui.dispatch.ScreenError
import app.ui.headers.profileHeaders
import app.account.DeviceLinkViewModel
import app.broadcast.BroadcastViewModel
import app.broadcast.BroadcastRefreshJob
import app.coil.fetch.MultiSuspendLambda
import ui.model.ProfileController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.blackholeSink
import okio.buffer
import java.io.IOException
import kotlin.jvm.internal.Ref

class SuspendTask3(
    private val kind: Int,
    private val payload: Any,
) {
    suspend fun execute(): Any? = when (kind) {
        0 -> {
            (payload as DetailViewModel).load()
            Unit
        }
        1 -> {
            val model = payload as HomeViewModel
            // Launches the task in the model's own scope and returns at once without waiting for
            // it.
            model.viewModelScope.launch(block = LocaleSuspendTask(model, null, 0))
            Unit
        }
        2 -> {
            CatalogGridComposables.activeTrailerUrl = (payload as ModernHeroSceneState).heroBackdrop
        }
        3 -> {
            val dispatchController = payload as ProfileController
            val source = dispatchController.source
            val selectedId = source.profileId
            val events = source.actions
            // Any throwable from building the state becomes a ScreenError carrying the same events
            // map, and either result is written to stateFlow and returned.
            runCatching {
                val repo = source.repo
                val ctx = th.a_2.a
                val session = repo.s(ctx, selectedId)
                val headers = LinkedHashMap<String, String>()
                profileHeaders(headers, session, selectedId, true, 16)
                // Headers go into the shared events map before loadingFlow is set, so events
                // already holds them when the headers are published.
                headers.forEach { (key, value) -> events.put(key, value) }
                dispatchController.loadingFlow.value = headers
                ScreenState(
                    repository = session,
                    profileId = selectedId,
                    actions = events,
                )
            }.getOrElse {
                ScreenError(it, events)
            }.also { dispatchController.stateFlow.value = it }
        }

        4 -> {
            (payload as Job).start()
            Unit
        }

        5 -> {
            // Adds the time of three requests to the accumulated total
            val cfJitter = payload as Ref.LongRef
            repeat(3) {
                val url = java.net.URL("https://cloudflare.com/cdn-cgi/trace")
                val connection = url.openConnection() as java.net.HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000

                // Only the connect and first-byte read are timed, because end is taken before
                // disconnect; rounds of 40, 55 and 60 ms add 155 to element.
                val start = System.currentTimeMillis()
                // A timeout or other IOException propagates out of execute, and any earlier rounds
                // stay added to element.
                try {
                    connection.connect()
                    connection.inputStream.use { it.read() } // Reads a single byte of the response
                    val end = System.currentTimeMillis()

                    cfJitter.element += (end - start)
                } finally {
                    connection.disconnect()
                }
            }
        }

        6 -> {
            val linkKey = (payload as DeviceLinkViewModel).loadingState
            linkKey.value = true
        }

        7 -> {
            (payload as p5.k0_2).b(p5.l0_2.Closed)
            Unit
        }

        8 -> {
            val model = payload as BroadcastViewModel
            // The flag is set before the launch, so a later execute with the same model starts no
            // second job; kind 11 guards on started the same way.
            if (!model.dismissed) {
                model.dismissed = true
                model.viewModelScope.launch(block = BroadcastRefreshJob(model, null))
            }
            Unit
        }

        9 -> {
            val left = payload as t0.q_2
            // Stores the computed value in f and also returns it as the branch result.
            left.f = androidx.core.app.d0_2.d(left.b, left.c)
            left.f
        }
        10 -> {
            val currentDiskJournal = payload as w5.e_2
            synchronized(currentDiskJournal) {
                // Nothing runs unless q is true and r is false, and the lock is held across the
                // check and both steps.
                if (!currentDiskJournal.q || currentDiskJournal.r) return@synchronized
                try {
                    currentDiskJournal.j()
                } catch (e: IOException) {
                    currentDiskJournal.s = true
                }
                try {
                    // A failure in j only sets s and does not skip this step. When n has reached
                    // 2000, l runs, and if it fails, t is set and o becomes a buffered blackhole
                    // sink that discards later writes.
                    if (currentDiskJournal.n >= 2000) currentDiskJournal.l()
                } catch (e: IOException) {
                    currentDiskJournal.t = true
                    currentDiskJournal.o = blackholeSink().buffer()
                }
            }
        }

        11 -> {
            val feedMemo = payload as FeedState
            if (!feedMemo.started) {
                feedMemo.started = true
                feedMemo.viewModelScope.launch(block = MultiSuspendLambda(8, feedMemo, null))
            }
            Unit
        }
        else -> {
            val downloadManager = payload as DownloadManager
            // use closes the cursor even if reading throws, and the list holds the downloads in
            // cursor order, or is empty when there are none.
            downloadManager.downloadIndex.downloads.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) add(cursor.download)
                }
            }
        } // 12
    }
}
