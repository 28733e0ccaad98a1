/*
 * Stands in for kotlin.text.Regex's replacement-input holder (shortened name), an argument the
 * replacement-group lambda's constructor drops. Plain: no member is called.
 */
package qb

class v_2
