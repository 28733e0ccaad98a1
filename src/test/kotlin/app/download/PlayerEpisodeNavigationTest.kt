package app.download

import android.app.Application
import android.os.Looper
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing another episode of a series in the player, with "back to detail" on: StreamRouteHandler
 * opens that episode's detail screen through d5.a0_2.c and RouteActionHandler, which takes the
 * player off the back stack, so back from the detail goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerEpisodeNavigationTest {
    /**
     * Navigating writes Compose state (ComposeNavigator's isPop), so Compose's snapshot manager
     * dispatches onto the main looper through its process-wide AndroidUiDispatcher.Main. Run that
     * here: a post dropped at the end of the test leaves that dispatcher marked as scheduled, and
     * every later Compose test in the JVM (MainActivityStartTest) stalls.
     */
    @After
    fun runTheMainLoopersQueuedWork() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun otherEpisodeInPlayerOpensItsDetailInPlaceOfThePlayer() {
        val nav = d5.a0_2(ApplicationProvider.getApplicationContext())
        nav.graph = nav.createGraph(startDestination = "home") {
            composable("home") {}
            composable(DETAIL) {}
            composable(PLAYER) {}
        }
        nav.navigate(
            ChannelPathBuilder.build(
                "http://127.0.0.1/s.m3u8", "Show", null, null, null, "tt1", "series", "Show", null, null, null, "tt1:1:1",
                1, 1, null, null, false, true, false, null, null, null, false, null, null, null, null,
                null, null, null, null, null, null, 0, 0,
            ),
        )

        StreamRouteHandler(d5.j(nav.currentBackStackEntry!!), nav).invoke(null, 1, 2, true)

        assertEquals(DETAIL, nav.currentDestination?.route)
        assertEquals("tt1", nav.currentBackStackEntry?.arguments?.getString("itemId"))
        assertEquals("2", nav.currentBackStackEntry?.arguments?.getString("returnFocusEpisode"))
        assertEquals("home", nav.previousBackStackEntry?.destination?.route)
        assertFalse(nav.currentBackStack.value.any { it.destination.route == PLAYER })
    }

    private companion object {
        const val DETAIL = "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}"
        const val PLAYER = "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&contentLanguage={contentLanguage}&drmType={drmType}&drmLicense={drmLicense}&drmHeaders={drmHeaders}&drmKeysJson={drmKeysJson}&drmKeysHex={drmKeysHex}&externalSubtitles={externalSubtitles}&showOverlay={showOverlay}"
    }
}
