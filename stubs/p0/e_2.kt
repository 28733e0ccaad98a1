/*
 * Stands in for the handler of an o0.j request (shortened name): a(request) handles it. Plain:
 * internal to the library.
 */
package p0

interface e_2 {
    suspend fun a(request: o0.j)
}
