package com.alsario.tvv3.person

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.person.ui.ErrorState
import app.person.ui.PersonDetailState
import app.person.ui.SuccessState
import com.alsario.tvv3.V3StackTest
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import person.PersonViewModel

/** Opening a person (the cast_detail route's PersonViewModel from the program's graph → loadPersonDetail → TmdbImageUrls.fetchPersonDetail → TMDB's person routes). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonDetailTest : V3StackTest<Application>() {
    /** The TMDB settings store of the program's own graph. */
    private val settings = stack.graph.provider59.get()

    private fun open(personId: Int, name: String): PersonDetailState? {
        val route = mapOf("personId" to "$personId", "personName" to name, "preferCrew" to false)
        val model = stack.viewModels(SavedStateHandle(route)).personViewModelProvider.get() as PersonViewModel
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.state.value
    }

    @Test
    fun opensAPersonInTheTmdbLanguage() {
        runBlocking { settings.setLanguage("es") }
        val ana = (open(7001, "Ana Ruiz") as SuccessState).detail
        assertEquals("Ana Ruiz", ana.name)
        assertEquals("Ana Ruiz es actriz de teatro y cine, conocida por sus protagonistas serenas.", ana.biography)
        // Known for: the acting credits with the most votes first.
        assertEquals(listOf("Harbour Days", "River Lights"), ana.acting.map { it.name })

        assertEquals(ErrorState(app.getString(R.string.cast_detail_load_failed, "Nobody")), open(9999, "Nobody"))
    }
}
