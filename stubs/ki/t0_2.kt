/*
 * Stands in for Retrofit's retrofit2.Response (the repositories' execute helpers take
 * `suspend () -> t0_2<T>`): the library's own class, so ApiService's responses are it.
 */
package ki

typealias t0_2<T> = retrofit2.Response<T>
