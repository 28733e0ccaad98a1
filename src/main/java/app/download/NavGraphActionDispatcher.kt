/*
 * Runs one of many different actions on its argument, chosen by the kind fixed at construction,
 * and returns Unit, a built object or null. Each case casts the untyped receiver to the type it
 * needs, so a receiver of the wrong type for the kind throws instead of being ignored. Kinds 0 to
 * 19 configure a d5.i_2 as NavArgumentConfigurator does, 20 to 23 act on a d5.e0_2, and later
 * kinds read or wrap other receivers.
 */
package app.download

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.coil.fetch.RouteActionHandler
import app.slots.v_2
import d5.k0_2

class NavGraphActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // fallback stays null unless kind 27 finds a non-null u.j1_2, so that case can return
        // null.
        var fallback: u.i_2? = null
        // k0_2.j is read for every kind, including those that never use it; kind 18 assigns k0_2.h
        // instead.
        val navType: d5.d_2 = k0_2.j
        when (kind) {
            // Kind 0 is the only builder case here that passes "false". Kinds 1 to 4, 6, 10, 11,
            // 14 and 19 pass null, and kinds 5, 7 to 9, 12, 13 and 15 to 17 set c alone.
            0 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a("false")
                return Unit
            }
            1 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            2 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            3 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            4 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            5 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            6 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            7 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            8 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            9 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            10 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            11 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            12 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            13 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            14 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            15 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            16 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            17 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                return Unit
            }
            18 -> {
                receiver as d5.i_2
                val type = k0_2.h
                receiver.a.c = type
                // Kind 18 passes the Boolean false, not the string "false" used by kind 0.
                receiver.a(false)
                return Unit
            }
            19 -> {
                receiver as d5.i_2
                receiver.a.c = navType
                receiver.a.a = true
                receiver.a(null)
                return Unit
            }
            20 -> {
                receiver as d5.e0_2
                receiver.b = true
                return Unit
            }
            21 -> {
                receiver as d5.e0_2
                // Registers "layout_selection" with a NavigationConfigurator of kind 4 and, unlike
                // kinds 20 and 22, leaves b untouched.
                receiver.a("layout_selection", NavigationConfigurator(4))
                return Unit
            }
            22 -> {
                receiver as d5.e0_2
                receiver.b = true
                return Unit
            }
            23 -> {
                receiver as d5.e0_2
                // The player template lists every query placeholder. It is registered with
                // RouteActionHandler(28), and then b is set to true, which is all that kinds 20
                // and 22 do.
                receiver.a("player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&contentLanguage={contentLanguage}&drmType={drmType}&drmLicense={drmLicense}&drmHeaders={drmHeaders}&drmKeysJson={drmKeysJson}&drmKeysHex={drmKeysHex}&externalSubtitles={externalSubtitles}&showOverlay={showOverlay}", RouteActionHandler(28))
                receiver.b = true
                return Unit
            }
            24 -> {
                (receiver as p2.h0_2).b()
                return Unit
            }
            25 -> {
                // Kind 25 accepts null because its cast target is nullable. Kind 26 casts to
                // non-null Long, so null or any other type throws there.
                receiver as n2.h1_2?
                return Unit
            }
            26 -> {
                receiver as Long
                return Unit
            }
            27 -> {
                receiver as b1.s1_2
                val generateLayout = u.j.a
                // Three values are looked up through v_2.C on the receiver and cast to Context,
                // m3.c_2 and u.j1_2. A u.i_2 is built only when the u.j1_2 lookup is non-null, and
                // a null Context or m3.c_2 is passed through as is.
                val crossfade = v_2.C(receiver, LocalContext) as Context?
                val defaultSettings = v_2.C(receiver, q2.l1_2.h) as m3.c_2?
                val settingsHolder = v_2.C(receiver, u.k1_2.a) as u.j1_2?
                if (settingsHolder != null) {
                    fallback = u.i_2(crossfade, defaultSettings, settingsHolder.a, settingsHolder.b)
                }
                return fallback
            }
            28 -> {
                receiver as x2.y_2
                val routeKind = x2.h_2.c
                val array = x2.w_2.a
                val routeTarget = x2.u_2.c
                // x2.w_2.a must hold at least two elements, or this index throws before receiver.f
                // is called.
                val returnDescriptor = array[1]
                receiver.f(routeTarget, routeKind)
                return Unit
            }
            else -> {
                // Any kind above 28 or below 0 lands here and needs an Int receiver, which is
                // wrapped in a new u.u1_2. For example, kind 29 with receiver 5 returns u.u1_2(5).
                val intValue = receiver as Int
                return u.u1_2(intValue)
            }
        }
    }
}
