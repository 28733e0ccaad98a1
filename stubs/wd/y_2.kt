/*
 * Stands in for a shortened class whose static f SettingSelector's variant 26 writes into a
 * settings screen's selected-section state. No caller tells what f holds (nothing constructs
 * variant 26), so f is this object itself, a value no section matches.
 */
package wd

object y_2 {
    @JvmField val f: Any = this
}
