/*
 * Stands in for foundation's internal mouse selection observer of a text field (shortened name):
 * d is its selection manager (t0.r0_2), g(value, position, isStartOfSelection, adjustment) its
 * updateSelection. Plain: internal to the library.
 */
package cg

interface a_2 {
    val d: Any?
    fun g(value: t0.TextFieldValueRef, position: Long, isStartOfSelection: Boolean, adjustment: r8.h_2): Long
}
