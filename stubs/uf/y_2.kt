/*
 * Stands in for kotlin-metadata's ProtoBuf.Function (internal to the library) under its shortened
 * name, as the shrinker's copy of ProtoTypeTableUtil reads it: h the presence flags, l and m the
 * inline return type and its type-table id, o and p the receiver type and its id. A plain holder.
 */
package uf

class y_2(
    @JvmField val h: Int = 0,
    @JvmField val l: q0_2 = q0_2(),
    @JvmField val m: Int = 0,
    @JvmField val o: q0_2? = null,
    @JvmField val p: Int = 0,
)
