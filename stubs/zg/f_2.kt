/*
 * Stands in for kotlin-reflect's SmartList (shortened name): a list optimised for zero or one
 * element, here a plain ArrayList.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package zg

class f_2 : ArrayList<Any?>()
