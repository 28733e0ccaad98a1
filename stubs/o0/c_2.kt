/*
 * Stands in for foundation's internal text context-menu node (shortened name): v is its menu
 * builder (menu, context). Plain: internal to the library.
 */
package o0

class c_2(@JvmField val v: (Any?, Any?) -> Any?)
