/*
 * Stands in for an internal source object whose p flag a merged callback sets (shortened name).
 * Plain: internal to the library.
 */
package w5

class e_2 {
    @JvmField var p: Boolean = false
}
