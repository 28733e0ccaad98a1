package com.alsario.tvv3.sync

import android.app.Application
import app.sync.SyncCoordinator
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedBatchRequestDto
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedRequestDto
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The watched marks follow the account: the startup sync the program starts for a signed-in
 * account sends the marks queued on this device (and, once, those stored before it synced) and
 * takes the backend's list (user/watched) as the local watched set, with the marks made elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchedPullTest : V3StackTest<Application>() {
    @Test
    fun startupSyncPushesQueuedMarksAndPullsTheBackendsList() = runBlocking {
        val api = stack.signInOnThisDevice("alice", "alice-pass-1")
        // The backend holds a movie marked watched elsewhere; this device queued an episode mark and
        // keeps one from before the account synced (the one-time migration sends it).
        check(api.markWatchedBatch(AlsaRioMarkWatchedBatchRequestDto(listOf(AlsaRioMarkWatchedRequestDto(501L, "movie")))).isSuccessful)
        val watched = stack.graph.provider22.get() as EpisodeSyncer
        watched.enqueue(listOf(WatchedPendingOp("601", "series", 1, 2, null, true, 1L)))
        watched.addWatched(listOf(WatchedItem("601", "series", "Harbour Days", 1, 1, 1L)))

        // The program's start makes the coordinator, which syncs a signed-in account.
        val coordinator = stack.graph.provider0.get() as SyncCoordinator
        val profileId = watched.profileManager.activeProfileId.value
        val deadline = System.currentTimeMillis() + 60_000
        while (watched.load(profileId).size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        coordinator.scope.cancel()

        assertEquals(setOf("501", "601:1:1", "601:1:2"), watched.load(profileId).map { listOfNotNull(it.contentId, it.season, it.episode).joinToString(":") }.toSet())
        assertEquals(emptyList<WatchedPendingOp>(), watched.getPendingOps(profileId))
    }
}
