/*
 * Stands in for foundation's internal LegacyTextFieldState as the selection manager's d (the type
 * is never named by the code): d() is its layout result. Plain: internal to the library.
 */
package t0

interface LegacyTextFieldStateRef {
    fun d(): Any?
}
