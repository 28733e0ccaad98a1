/*
 * Stands in for Coil's RealInterceptorChain (internal to the library) under its shortened name: a
 * chain over the given interceptors that implements the library's public Interceptor.Chain;
 * proceed (b) hands the request to the interceptor at index with the chain moved on by one.
 */
package z5

import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

class i_2(
    val initialRequest: ImageRequest,
    val interceptors: List<Any?>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean,
) : Interceptor.Chain {

    override fun withRequest(request: ImageRequest): Interceptor.Chain =
        i_2(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override fun withSize(size: Size): Interceptor.Chain =
        i_2(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override suspend fun proceed(request: ImageRequest): ImageResult {
        val interceptor = interceptors[index] as Interceptor
        return interceptor.intercept(i_2(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached))
    }

    suspend fun b(request: ImageRequest): ImageResult = proceed(request)
}
