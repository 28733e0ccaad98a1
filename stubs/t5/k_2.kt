/*
 * Stands in for Coil's RealImageLoader (internal to the library) under its shortened name, as the
 * decode task reads it: h is its interceptor list. Plain: the library never hands its loader out
 * under this type.
 */
package t5

class k_2(@JvmField val h: List<Any?> = emptyList())
