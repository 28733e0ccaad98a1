/*
 * Bundles one of several deferred actions into a single no-argument callable, picked by kind, with
 * two untyped payload slots and a flag that invoke casts back to concrete types. Kind 0 parses a
 * typed value into a positive number, 1 forwards the digit '0' to SettingsUi.appendDigit, 2 passes
 * a string on when the flag is set, and any other kind opens or reuses a detail route from Bundle
 * arguments. Payloads must match the casts of their branch, or invoke throws ClassCastException.
 */
package app.settings2

import android.os.Bundle
import java.util.regex.Pattern
import app.coil.fetch.RouteActionHandler
import app.broadcast.AppSupport
import app.download.Detail

class DetailLauncher : Function0<Any> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val enabled: Boolean

    /**
     * Fixes kind at 3 so invoke takes the detail branch; the extra argument is not stored.
     */
    constructor(first: Bundle?, @Suppress("UNUSED_PARAMETER") extra: r.k_2?, second: d5.a0_2?, enabled: Boolean) {
        kind = 3
        this.first = first
        this.second = second
        this.enabled = enabled
    }

    constructor(enabled: Boolean, first: kotlin.Function<*>?, second: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> run {
                val onSubmit = first as Function1<Int, Unit>
                val input = (second as b1.d1_2<*>).value as String
                // Keep only the digits of the typed value
                val digits = Pattern.compile("[^0-9]").matcher(input).replaceAll("")
                val number = digits.toIntOrNull()
                // Submits only when the flag is off and the digits form a positive Int: "12a3"
                // becomes 123 and is sent, while an empty or over-long digit run gives null and
                // nothing is sent.
                if (!enabled && number != null && number > 0) {
                    onSubmit(number)
                }
            }
            1 -> SettingsUi.appendDigit('0', second as b1.d1_2<*>, first as Function0<Unit>, enabled)
            2 -> run {
                val value = this.second as String
                val send = enabled
                if (send) {
                    (first as Function1<String, Unit>)(value)
                }
            }
            else -> run {
                val nav = second as d5.a0_2
                val arguments = first as Bundle?
                val contentType = arguments?.getString("contentType") ?: ""
                val contentId = arguments?.getString("contentId") ?: ""
                // Season and episode stay null when absent or not numeric.
                val returnFocusSeason = arguments?.getString("season")?.toIntOrNull()
                val returnFocusEpisode = arguments?.getString("episode")?.toIntOrNull()
                // Unknown content types and blank ids both end in nav.e() without building a
                // route.
                if (!AppSupport.isKnownContentType(contentType)) {
                    nav.e()
                    return@run
                }
                val targetIdBlank = contentId.isBlank()
                if (targetIdBlank) {
                    nav.e()
                    return@run
                }
                // Reuse the detail screen when it is already on the back stack
                val detailEntry = runCatching {
                    nav.a("detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}")
                }.getOrNull()
                // When the lookup throws or returns null, a new route is built from id, type,
                // focus values and flag and handed to nav.c.
                if (detailEntry == null) {
                    val destination = Detail.buildPath(contentId, contentType, null, returnFocusSeason, returnFocusEpisode, enabled, null, 64)
                    nav.c(destination, RouteActionHandler(11))
                    return@run
                }
                // Otherwise the focus values are written onto the found entry before d5.a0_2.f is
                // called with the same route pattern and false.
                detailEntry.b().c("detailFocusSeason", returnFocusSeason)
                detailEntry.b().c("detailFocusEpisode", returnFocusEpisode)
                d5.a0_2.f(nav, "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}", false)
            }
        }
        return Unit
    }
}
