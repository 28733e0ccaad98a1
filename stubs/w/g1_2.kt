/*
 * Stands in for the state a foundation gesture detector keeps between pointer events (internal to
 * the library) under its shortened name. Plain: the library never hands it out.
 */
package w

class g1_2
