/*
 * Stands in for Retrofit's retrofit2.http.Header under the shortened name AuthApi uses (@mi.i_2("Authorization")):
 * the library's own annotation, so Retrofit sends the parameter as that header.
 */
package mi

typealias i_2 = retrofit2.http.Header
