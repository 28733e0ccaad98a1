/*
 * A state value with listeners told of its changes; a cleanup drops a listener it added
 * (CleanupAction 6).
 */
package app.catalog

class ChainedState {
    @JvmField val listeners: MutableList<Function1<*, *>> = mutableListOf()
}
