/*
 * Stands in for library members under the shortened names the shrinker's copies of library code in
 * app.ads.AdHelpers read them by: t is LayoutIdParentData.layoutId (n2.a0_2), b is
 * ScrollAxisRange.maxValue (x2.j).
 */
package app.ads

val n2.a0_2.t: Any get() = layoutId

val x2.j.b: () -> Float get() = maxValue
