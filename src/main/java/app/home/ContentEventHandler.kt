/*
 * Adapts a four-argument callback to HomeViewModel. Kind 0 starts an item load through
 * CatalogLoader, passing the third argument as a nullable string and null last. Every other kind
 * wraps the arguments as String, Int?, Int? and Boolean in a SingleActionLambda for handleAction.
 */
package app.home

internal class ContentEventHandler(val store: HomeViewModel, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            // An argument of the wrong type throws ClassCastException.
            0 -> CatalogLoader.startItemLoad(
                store, p1 as String, p2 as String, p3 as String?, p4 as String, null)

            1 -> store.handleAction(
                SingleActionLambda(
                    p1 as String,
                    p2 as Int?,
                    p3 as Int?,
                    p4 as Boolean,
                ),
            )

            2 -> store.handleAction(
                SingleActionLambda(
                    p1 as String,
                    p2 as Int?,
                    p3 as Int?,
                    p4 as Boolean,
                ),
            )

            else -> store.handleAction(
                SingleActionLambda(
                    p1 as String,
                    p2 as Int?,
                    p3 as Int?,
                    p4 as Boolean,
                ),
            )
        }
    }
}
