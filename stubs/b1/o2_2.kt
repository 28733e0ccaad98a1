/*
 * Stands in for the Compose runtime's internal SlotTable under its shortened name (the composer's
 * insert table, b1.u_2.G). Plain: internal to the runtime; no member is called.
 */
package b1

class o2_2
