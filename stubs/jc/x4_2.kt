/*
 * Stands in for a shortened library type that LocalHelpers.appendAndLog hands to jc.r_2.O as the
 * log target. Nothing in the tree makes one or shows more of it, so it is a plain type with no
 * members.
 */
package jc

open class x4_2
