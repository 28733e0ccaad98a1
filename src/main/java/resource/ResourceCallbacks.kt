package resource

/**
 * Runs [action] with the data of a successful load (a [ResourceSuccess] that carries data) and
 * hands the resource on; loading and failed states are passed over.
 */
inline fun <T> Resource<T>.onSuccess(action: (T) -> Unit): Resource<T> {
    if (this is ResourceSuccess) data?.let(action)
    return this
}
