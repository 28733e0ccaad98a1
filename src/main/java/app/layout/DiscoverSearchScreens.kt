/*
 * The discover and search screens' file class, as the graph and the settings setters reach it:
 * its Compose stability word (FlagsProvider reads it, 0: stable) and setFlag, the helper
 * SettingsStateSetter's kinds 10 and 11 write a flag through.
 */
package app.layout

object DiscoverSearchScreens {
    @JvmField val stable: Int = 0

    @JvmStatic fun setFlag(state: app.slots.d1_2<Any?>, value: Boolean) {
        state.value = value
    }
}
