/*
 * Stands in for foundation's internal SelectionAdjustment (shortened name): passed through to the
 * selection observer, no member is called. Plain: internal to the library.
 */
package r8

interface h_2
