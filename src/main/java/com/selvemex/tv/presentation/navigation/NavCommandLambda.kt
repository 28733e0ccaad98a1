/*
 * Implements a no-argument callback whose action is fixed when the object is built: caseIndex
 * picks one branch of the when in invoke, and every call on that instance repeats that branch.
 * Each branch either calls navigate with a route registered by NavigationLambda, sometimes with a
 * popUpTo rule for the back stack, or calls popBackStack. Several indices lead to the same action.
 * The object keeps no state besides the controller and the index.
 */
package com.selvemex.tv.presentation.navigation

import androidx.navigation.NavHostController

/**
 * Shared no-argument navigation action; [caseIndex] selects the target route or a back navigation.
 */
class NavCommandLambda(
    val navController: NavHostController,
    val caseIndex: Int,
) : () -> Unit {
    /**
     * The else branch makes the when cover every Int, so each call makes exactly one navigation
     * call; any index outside 0 to 28, negatives included, takes the else branch.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // auth is the route of the nested graph whose start destination is
                // device_registration, so this navigation shows the device registration screen
                // first.
                navController.navigate("auth") {
                    popUpTo(0)
                }
                return Unit
            }
            1 -> {
                navController.navigate("main") {
                    // The splash's signed-in start: popping "splash" inclusive means that going
                    // back from main leaves the app instead of returning to the splash.
                    popUpTo("splash") { inclusive = true }
                }
                return Unit
            }
            2 -> {
                navController.navigate("device_registration") {
                    popUpTo(0)
                }
                return Unit
            }
            3 -> {
                // Unlike case 2 there is no popUpTo here, so going back from device registration
                // returns to the screen that invoked this.
                navController.navigate("device_registration")
                return Unit
            }
            4 -> {
                navController.navigate("main") {
                    popUpTo(0)
                }
                return Unit
            }
            5 -> {
                navController.navigate("main") {
                    // Removing device_registration inclusive means going back from main does not
                    // return to the registration screen.
                    popUpTo("device_registration") { inclusive = true }
                }
                return Unit
            }
            6 -> {
                navController.navigate("search")
                return Unit
            }
            7 -> {
                navController.navigate("settings")
                return Unit
            }
            8 -> {
                navController.navigate("live_tv")
                return Unit
            }
            9 -> {
                navController.navigate("events")
                return Unit
            }
            10 -> {
                // The Boolean result of popBackStack is ignored; cases 10 to 13, 16, 17, 19 to 25
                // and 27 all do only this.
                navController.popBackStack()
                return Unit
            }
            11 -> {
                navController.popBackStack()
                return Unit
            }
            12 -> {
                navController.popBackStack()
                return Unit
            }
            13 -> {
                navController.popBackStack()
                return Unit
            }
            14 -> {
                navController.navigate("user_login") {
                    popUpTo(0)
                }
                return Unit
            }
            15 -> {
                navController.navigate("device_management")
                return Unit
            }
            16 -> {
                navController.popBackStack()
                return Unit
            }
            17 -> {
                navController.popBackStack()
                return Unit
            }
            18 -> {
                // Same target as case 8, just as case 28 repeats case 7's navigation to settings.
                navController.navigate("live_tv")
                return Unit
            }
            19 -> {
                navController.popBackStack()
                return Unit
            }
            20 -> {
                navController.popBackStack()
                return Unit
            }
            21 -> {
                navController.popBackStack()
                return Unit
            }
            22 -> {
                navController.popBackStack()
                return Unit
            }
            23 -> {
                navController.popBackStack()
                return Unit
            }
            24 -> {
                navController.popBackStack()
                return Unit
            }
            25 -> {
                navController.popBackStack()
                return Unit
            }
            26 -> {
                // home is the start destination inside the main graph, so this goes to it by its
                // own route rather than through main.
                navController.navigate("home") {
                    popUpTo(0)
                }
                return Unit
            }
            27 -> {
                navController.popBackStack()
                return Unit
            }
            28 -> {
                navController.navigate("settings")
                return Unit
            }
            else -> {
                // Performs the same action as case 14.
                navController.navigate("user_login") {
                    popUpTo(0)
                }
                return Unit
            }
        }
    }
}
