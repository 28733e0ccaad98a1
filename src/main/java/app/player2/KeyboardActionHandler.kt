/*
 * Runs a keyboard action together with an optional focus call, with the constructor's argument
 * order deciding which of the two runs first.
 */
package app.player2

/**
 * Keyboard action that runs [action] and, when [focusManager] is present, calls it as well:
 * before the action for [order] 0, after it otherwise.
 */
class KeyboardActionHandler : Function1<i0.s0_2, Unit> {
    val order: Int
    val action: Function0<Unit>
    val focusManager: q2.j2_2?

    constructor(action: Function0<Unit>, focusManager: q2.j2_2?) {
        // Passing action first sets order 1, so the action runs before the focus call.
        order = 1
        this.action = action
        this.focusManager = focusManager
    }

    override operator fun invoke(p1: i0.s0_2) {
        // When focusManager is null only the action runs, and the argument p1 is never used.
        when (this.order) {
            0 -> {
                val fm = focusManager as q2.m1_2?
                fm?.a()
                action.invoke()
            }
            else -> {
                action.invoke()
                val fm = focusManager as q2.m1_2?
                fm?.a()
            }
        }
    }

    constructor(focusManager: q2.j2_2?, action: Function0<Unit>) {
        // Passing focusManager first sets order 0, so the focus call runs before the action.
        order = 0
        this.focusManager = focusManager
        this.action = action
    }
}
