/*
 * Stands in for a Compose text-layout holder under its shortened name, as the merged span lambda
 * (app.home.ComposeLambda2 kind 2) reads it: g is its paragraph intrinsics (i3.c_2). A plain
 * holder: the library keeps the class internal.
 */
package c0

class g_2(@JvmField val g: Any?)
