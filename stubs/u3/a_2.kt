// Stands in for dev.jdtech.mpv.MPVLib.EventObserver under its shortened name u3.a_2, whose string
// property callback the code overrides as a(property, value). The other callbacks do nothing.
package u3

import dev.jdtech.mpv.MPVLib

interface a_2 : MPVLib.EventObserver {
    fun a(property: String, value: String)

    override fun eventProperty(property: String, value: String) = a(property, value)
    override fun eventProperty(property: String) {}
    override fun eventProperty(property: String, value: Long) {}
    override fun eventProperty(property: String, value: Boolean) {}
    override fun eventProperty(property: String, value: Double) {}
    override fun event(eventId: Int) {}
}
