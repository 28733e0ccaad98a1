/*
 * Stands in for a match's groupValues list (kotlin.text's GroupValues) under its shortened name:
 * a read-only list of the groups' texts.
 */
package bh

class f_2(values: List<String>) : List<String> by values
