/*
 * Draws one of three toggle rows for player overlay settings, chosen by kind: 0 for the loading
 * overlay, 1 for the pause overlay, and any other value for the clock. Each branch reads its
 * checked state from settings and its title and subtitle from string resources. It passes action
 * through unchanged as the toggle handler. A row is enabled only while config.locked is false, and
 * all three rows share enabledState through a stored ItemCallbackFactory click callback.
 */
package app.settings2

import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings

// Toggle rows for the playback overlay settings; kind selects which row is drawn.
class PlaybackOverlayItems(
    val settings: PlayerSettings,
    val action: (Boolean) -> Unit,
    val config: CatalogRowFactory,
    val enabledState: b1.d1_2<Boolean>,
    val kind: Int
) : (c0.c_2, b1.u_2, Int) -> Unit {

    override fun invoke(scope: c0.c_2, composer: b1.u_2, flags: Int) {
        val empty = b1.o_2.a
        when (kind) {
            0 -> {
                // The second argument is true unless the 0x11 bits of flags are exactly 16. For
                // example, flags 16 gives 16 and so false, flags 17 gives 17 and so true, and
                // flags 0 gives 0 and so true. When composer.U returns false, nothing is drawn and
                // composer.X is called instead.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val icon = sb.f_2.n()
                    val title = sc.g_2.c(R.string.playback_loading_overlay, composer)
                    val subtitle = sc.g_2.c(R.string.playback_loading_overlay_sub, composer)
                    val checked = settings.showLoadingOverlay
                    var cb = composer.R()
                    // A new ItemCallbackFactory is built and handed to composer.o0 only when
                    // composer.R gives back the b1.o_2.a marker; otherwise the value read back is
                    // cast and reused. The first argument, 17 here, differs per row, while
                    // enabledState is shared by all three.
                    if (cb == empty) { cb = ItemCallbackFactory(17, enabledState); composer.o0(cb) }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = cb as () -> Unit
                    val enabled = !config.locked
                    SettingsToggleRow(icon, title, subtitle, checked, action, onClick, enabled, composer, 196608, 0)
                } else {
                    composer.X()
                }
            }
            1 -> {
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    var icon = sb.f_2.l
                    if (icon == null) {
                        // Built once and cached on first use
                        val builder = c2.e_2("Filled.PauseCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c2.i0_2.a
                        val fill = w1.t0_2(w1.v_2.b)
                        val pb = r3.a_2.f(12.0f, 2.0f)
                        pb.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pb.p(4.48f, 10.0f, 10.0f, 10.0f)
                        pb.p(10.0f, -4.48f, 10.0f, -10.0f)
                        pb.o(17.52f, 2.0f, 12.0f, 2.0f)
                        pb.f()
                        pb.n(11.0f, 16.0f)
                        pb.j(9.0f)
                        pb.q(8.0f)
                        pb.k(2.0f)
                        pb.q(16.0f)
                        pb.f()
                        pb.n(15.0f, 16.0f)
                        pb.k(-2.0f)
                        pb.q(8.0f)
                        pb.k(2.0f)
                        pb.q(16.0f)
                        pb.f()
                        // The path collected in pb is added to the 24 by 24 builder named
                        // Filled.PauseCircle with the t0_2 fill before builder.b() produces the
                        // icon that is stored in sb.f_2.l.
                        c2.e_2.a(builder, pb.b, 0, fill)
                        icon = builder.b()
                        sb.f_2.l = icon
                    }
                    val title = sc.g_2.c(R.string.playback_pause_overlay, composer)
                    val subtitle = sc.g_2.c(R.string.playback_pause_overlay_sub, composer)
                    val checked = settings.showPauseOverlay
                    var cb = composer.R()
                    // This uses the same stored-callback pattern as the loading row, with 12 as
                    // the first argument.
                    if (cb == empty) { cb = ItemCallbackFactory(12, enabledState); composer.o0(cb) }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = cb as () -> Unit
                    val enabled = !config.locked
                    SettingsToggleRow(icon, title, subtitle, checked, action, onClick, enabled, composer, 196608, 0)
                } else {
                    composer.X()
                }
            }
            else -> {
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    // Any kind other than 0 or 1, including a negative value, lands here and draws
                    // the clock row from settings.showClock.
                    val icon = se.c_2.B()
                    val title = sc.g_2.c(R.string.playback_osd_clock, composer)
                    val subtitle = sc.g_2.c(R.string.playback_show_clock_sub, composer)
                    val checked = settings.showClock
                    var cb = composer.R()
                    if (cb == empty) { cb = ItemCallbackFactory(14, enabledState); composer.o0(cb) }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = cb as () -> Unit
                    val enabled = !config.locked
                    SettingsToggleRow(icon, title, subtitle, checked, action, onClick, enabled, composer, 196608, 0)
                } else {
                    composer.X()
                }
            }
        }
    }
}
