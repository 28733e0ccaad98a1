/*
 * Stands in for a foundation request object (shortened name) whose w and x hooks run before and
 * after it is handled. Plain: internal to the library.
 */
package o0

class j(@JvmField val w: (() -> Any?)?, @JvmField val x: (() -> Any?)?)
