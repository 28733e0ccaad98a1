package com.alsario.tvv3.category

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.FakeAndroidKeyStore
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3Stack
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 13: a sidebar category page (the route MainContentScreen builds for the seed's Movies category, opened
 * through the route table's controller as RoutesTest does) lists the backend's titles of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class CategoryPageTest {
    private val app: AlsaRioApplication = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun sidebarCategoryListsItsTitles() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it && "See all" in it } }
            val wrapped = root(screen.activity.get().window.decorView)!!.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
            val composition = wrapped.javaClass.getMethod("getOriginal").apply { isAccessible = true }.invoke(wrapped)
            val composer = composition.javaClass.getDeclaredField("composer").apply { isAccessible = true }.get(composition) as Composer
            fun find(data: CompositionData): NavHostController? = data.compositionGroups.firstNotNullOfOrNull { group ->
                group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group)
            }
            find(composer.compositionData)!!.navigate("dynamic_category/10/movie")
            screen.waitFor("the Movies category", 90) { texts ->
                texts.takeIf { "River Lights" in it && "Mountain Code" in it && "See all" !in it }
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheStandIn() {
            V3Stack.port
            FakeAndroidKeyStore.install()
        }
    }
}
