package ads

import android.app.Application
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.AdFormat
import com.alsario.tvv3.domain.model.AdNetwork
import com.alsario.tvv3.domain.model.AdSlot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ads config MainActivity's launch job preloads (AdsRepository.preload with the controller's
 * app type) against the stand-in backend: the placements the app knows are kept, others dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsRepositoryTest : V3StackTest<Application>() {
    @Test
    fun preloadPublishesTheAppTypesConfig() = runBlocking {
        stack.signIn("alice", "alice-pass-1")
        val repository = AdsRepository(stack.api)
        assertFalse(repository.configFlow.value.enabled)

        repository.preload("tv")

        val config = repository.configFlow.value
        assertTrue(config.enabled)
        assertEquals(60, config.globalMinIntervalSeconds)
        // The placement with a slot the app does not know is dropped; content types are lowercased.
        val placement = config.placements.single()
        assertEquals(7L, placement.id)
        assertEquals(AdSlot.APP_OPEN, placement.slot)
        assertEquals(AdFormat.HOUSE_FULLSCREEN, placement.format)
        assertEquals(AdNetwork.HOUSE, placement.network)
        assertEquals(listOf("movie"), placement.contentTypes)
    }
}
