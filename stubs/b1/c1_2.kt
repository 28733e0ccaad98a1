/*
 * Stands in for the Compose runtime's internal change-list argument of the composer's insert
 * block (shortened name); a constructor argument the code drops. Plain: no member is called.
 */
package b1

class c1_2
