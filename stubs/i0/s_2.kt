/*
 * Stands in for foundation's legacy text-field session helpers (internal to the library) under
 * their shortened name: p(state) ends the state's input session. Plain.
 */
package i0

object s_2 {
    @JvmStatic fun p(state: v0) {}
}
