/*
 * Stands in for kotlin-metadata's ProtoBuf.Type (the library keeps its protobuf classes internal)
 * under its shortened name, as the shrinker's copy of ProtoTypeTableUtil reads it: h the presence
 * flags, r the inline outer type, s the outer type's id in the type table. A plain holder.
 */
package uf

class q0_2(@JvmField val h: Int = 0, @JvmField val r: q0_2? = null, @JvmField val s: Int = 0)
