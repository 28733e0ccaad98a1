// Stands in for androidx.tv.material3.ModalNavigationDrawer, DrawerState, DrawerValue and
// rememberDrawerState (not served); built on androidx.compose.foundation Box / focus: the drawer
// lies over the content and opens while it holds focus, as the TV drawer does.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color

enum class DrawerValue { Closed, Open }

class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    var currentValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }

    /** The compiled-form callers' names (as p5.k0_2): a reads the value, b sets it. */
    fun a(): DrawerValue = currentValue

    fun b(drawerValue: DrawerValue) = setValue(drawerValue)

    /** The names the callers that import it as ui.style.NetworkStateSource use. */
    fun state(): DrawerValue = currentValue

    fun setState(drawerValue: DrawerValue) = setValue(drawerValue)
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable (DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        if (drawerState.currentValue == DrawerValue.Open) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        Box(
            Modifier.fillMaxHeight()
                .onFocusChanged { drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed) }
                .focusGroup()
        ) { drawerContent(drawerState.currentValue) }
    }
}
