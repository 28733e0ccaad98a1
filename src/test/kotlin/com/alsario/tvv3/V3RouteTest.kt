package com.alsario.tvv3

import kotlinx.coroutines.runBlocking

/** Base of the tests that open one route of the running program, signed in as alice, through the route table's controller. */
abstract class V3RouteTest : V3StackTest<AlsaRioApplication>() {
    /** Signs alice in, waits for home, navigates to [route] and runs [steps] on the screen. */
    protected fun open(route: String, steps: V3ScreenDriver.() -> Any?) {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home", 120) { texts -> texts.takeIf { "River Lights" in it } }
            screen.navController().navigate(route)
            screen.steps()
        }
    }
}
