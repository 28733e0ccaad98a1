/*
 * Dispatches on variant. Zero makes profile 1 active. One, two and all other values pass 5000,
 * 3000 or 5000 along with a coordinator task to the same helper.
 */
package app.account

import app.tasks.CoordinatorTask

class DelayedTask(private val logoutCoordinator: LogoutCoordinator, private val variant: Int) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> logoutCoordinator.profileManager.setActiveProfile(1)
            1 -> hh.b0_2.L(5000L, CoordinatorTask(9, logoutCoordinator, null))
            2 -> hh.b0_2.L(3000L, LogoutCoroutine(logoutCoordinator, null, 0))
            else -> hh.b0_2.L(5000L, LogoutCoroutine(logoutCoordinator, null, 1))
        }
    }
}
