/*
 * Stands in for the haze library's HazeState (shortened name; the haze blur library is not served
 * here): a plain state object that HazeSourceState holds; nothing is blurred.
 */
package n1

class p_2
