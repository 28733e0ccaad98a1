package app.kids

import android.app.Application
import app.account.XuiRepository
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The kids screen's data: KidsState loads the kids groups as rails and opens a group's titles
 * (XuiRepository → ApiService → backend); paid titles stay locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KidsStateTest : V3StackTest<Application>() {
    @Test
    fun showsTheKidsGroupsAndOpensOne() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val kids = KidsState(XuiRepository(stack.api))
        idleUntil { !kids.uiState.value.isLoading }
        val overview = kids.uiState.value
        assertFalse(overview.isLocked)
        assertEquals(listOf("family", "adventure"), overview.rails.map { it.groupId })
        assertEquals(listOf("501", "601"), overview.rails[0].row.items.map { it.id })

        kids.selectGroup("adventure")
        idleUntil { !kids.uiState.value.isGroupLoading }
        val group = kids.uiState.value
        assertEquals("adventure", group.selectedGroup)
        assertEquals(listOf("502", "501", "601"), group.items.map { it.id })
        assertTrue("the paid title stays locked", group.items.first().premiumLocked)
        assertFalse(group.groupHasMore)

        kids.selectGroup(null)
        assertEquals(null, kids.uiState.value.selectedGroup)
        assertTrue(kids.uiState.value.items.isEmpty())
    }
}
