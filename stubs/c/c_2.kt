/*
 * Stands in for a shortened class that SavedItemFlowMapper's mode 1 receives as the latest saved
 * items: its c_3 is stored into a float state. Nothing constructs mode 1, so no caller tells more:
 * a plain holder of that value.
 */
package c

class c_2(@JvmField val c_3: Float)
