/*
 * Stands in for the Compose runtime's internal composition stack-trace source (shortened name):
 * Z(key) gives the trace frames above the group with that source key (a list of o1.c_2).
 * Plain: internal to the runtime.
 */
package c1

interface k0_2 {
    fun Z(key: Int?): List<o1.c_2>
}
