/*
 * The holder whose current instance LocalDefaults' last branch reads.
 */
package state

class StateHolder {
    companion object {
        @JvmField
        @Volatile
        var current: StateHolder? = null
    }
}
