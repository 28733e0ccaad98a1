/*
 * Stands in for Compose UI's AndroidParagraphIntrinsics under its shortened name, as its font
 * lambda reads it: j_2 is the font family resolver (e3.k_2), o the head of the list of resolved
 * typefaces whose loading is still tracked (a7.f_2). A plain holder: the library keeps the class
 * internal.
 */
package i3

class c_2(@JvmField val j_2: Any?, @JvmField var o: Any?)
