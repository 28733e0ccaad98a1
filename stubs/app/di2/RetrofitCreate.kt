/*
 * Stands in for retrofit2.Retrofit.create under the shortened member name the graph calls (b): the
 * library's own create.
 */
package app.di2

import retrofit2.Retrofit

fun <T> Retrofit.b(service: Class<T>): T = create(service)
