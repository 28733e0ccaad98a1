/*
 * Stands in for Retrofit's retrofit2.http.POST under the shortened name AuthApi uses (@mi.o_2("auth/refresh")):
 * the library's own annotation, so Retrofit reads it as POST.
 */
package mi

typealias o_2 = retrofit2.http.POST
