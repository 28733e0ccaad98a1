/*
 * Stands in for a shortened holder whose g field is the Compose runtime's atomic counter
 * (j1.a_2), as a merged release action reads it. Plain.
 */
package a3

open class r_2 {
    @JvmField var g: Any? = j1.a_2()
}
