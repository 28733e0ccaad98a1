/*
 * Stands in for foundation's internal text link scope (TextLinkScope, shortened name), the
 * receiver of a link click handler. Plain: internal to the library; no member is called.
 */
package i0

class t1_2
