/*
 * Stands in for kotlin-metadata's ProtoBuf.ValueParameter (internal to the library) under its
 * shortened name, as the shrinker's copy of ProtoTypeTableUtil reads it: h the presence flags, k
 * and l the inline type and its type-table id. A plain holder.
 */
package uf

class y0_2(@JvmField val h: Int = 0, @JvmField val k: q0_2 = q0_2(), @JvmField val l: Int = 0)
