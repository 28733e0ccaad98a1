/*
 * Stands in for the onDispose result of a Compose animation-core effect (the one that launches a
 * transition state's coroutine, SwitchLambda 22; internal to the library): plain, nothing to undo
 * here.
 */
package app.effects

import app.slots.CleanupHandler

class DisposeCallback(@JvmField val kind: Int) : CleanupHandler {
    override fun run() {
    }
}
