/*
 * Stands in for a merged library lambda class under its shortened name (a kind and its
 * captured owner), which a callback returns for its owner. Plain: the library's lambda.
 */
package d

class b_2(@JvmField val kind: Int, @JvmField val owner: Any?)
