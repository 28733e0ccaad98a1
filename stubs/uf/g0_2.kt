/*
 * Stands in for kotlin-metadata's ProtoBuf.Property (internal to the library) under its shortened
 * name, as the shrinker's copy of ProtoTypeTableUtil reads it: h the presence flags, l and m the
 * inline return type and its type-table id. A plain holder.
 */
package uf

class g0_2(@JvmField val h: Int = 0, @JvmField val l: q0_2 = q0_2(), @JvmField val m: Int = 0)
