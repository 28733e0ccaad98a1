/*
 * Stands in for kotlin.jvm.functions.Function1 (`(Any?) -> Any?`) under the shortened name that
 * VideoScaling.getModeLabel takes its label lookup as.
 */
package hh

typealias g1_2 = (Any?) -> Any?
