/*
 * A loader that shows its state: the label shown while it loads, and the retry a failure offers.
 */
package loading

interface LoadableContent {
    val loadingLabel: String?

    fun retry()
}
