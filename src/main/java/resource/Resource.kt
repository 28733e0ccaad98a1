package resource

/** The state of a one-shot load as a flow reports it: in progress, done with data, or failed. */
sealed class Resource<out T>(val data: T?, val message: String?)

class LoadingState<out T>(data: T?, message: String?) : Resource<T>(data, message)

class ResourceSuccess<out T>(data: T?, message: String?) : Resource<T>(data, message)

class ErrorState<out T>(data: T?, message: String?) : Resource<T>(data, message)
