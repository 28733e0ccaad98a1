/*
 * Stands in for foundation's legacy text-input service adapter state under its shortened name: c is
 * the input request of the running session (null when none runs). Plain: internal to the library.
 */
package r0

class b_2 {
    @JvmField var c: s_2? = null
}
