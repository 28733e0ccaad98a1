/*
 * Stands in for foundation's internal bring-into-view request queue of the scrollable node
 * (shortened name), a constructor argument the code drops. Plain: internal to the library, no
 * member is called.
 */
package w

interface q2_2
