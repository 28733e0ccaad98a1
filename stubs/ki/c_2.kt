/*
 * Stands in for Retrofit's retrofit2.Call, the return type of AuthApi.refreshAuthToken: the library's
 * own interface, so the Call Retrofit makes is the one the caller executes.
 */
package ki

typealias c_2<T> = retrofit2.Call<T>
