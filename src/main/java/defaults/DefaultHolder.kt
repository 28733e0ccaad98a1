/*
 * The default value that LocalDefaultHolder provides when no holder is given (LocalDefaults' kind
 * 27 returns Instance).
 */
package defaults

class DefaultHolder private constructor() {
    companion object {
        @JvmField
        val Instance = DefaultHolder()
    }
}
