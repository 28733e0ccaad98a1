// Stands in for dev.jdtech.mpv.MPVLib, the JNI front of the libmpv device library (jdtech's build of
// mpv-android's is.xyz.mpv.MPVLib), which is not served here. A plain stand-in that lets the code
// run: no native engine, no decoding. It keeps the options and properties it is given, answers
// reads from them, treats "loadfile" as loading the named path (unpaused, at 0), "seek" as moving
// time-pos, and reports changes of observed properties to the registered observers.
package dev.jdtech.mpv

import android.content.Context
import android.view.Surface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MPVLib {
    /** The observer shape of the real library: one callback per property format, plus events. */
    interface EventObserver {
        fun eventProperty(property: String)
        fun eventProperty(property: String, value: Long)
        fun eventProperty(property: String, value: Boolean)
        fun eventProperty(property: String, value: String)
        fun eventProperty(property: String, value: Double)
        fun event(eventId: Int)
    }

    private val options = ConcurrentHashMap<String, String>()
    private val properties = ConcurrentHashMap<String, Any>()
    private val observed = ConcurrentHashMap.newKeySet<String>()
    private val observers = CopyOnWriteArrayList<EventObserver>()
    private var created = false
    private var surface: Surface? = null

    @JvmStatic fun create(context: Context) { created = true }

    @JvmStatic fun init() {
        check(created) { "MPVLib.create must run before init" }
        properties["hwdec-current"] = options["hwdec"]?.takeIf { it != "auto-safe" && it != "auto" } ?: "no"
        properties["pause"] = true
    }

    @JvmStatic fun destroy() {
        created = false
        options.clear(); properties.clear(); observed.clear(); observers.clear(); surface = null
    }

    @JvmStatic fun attachSurface(surface: Surface) { this.surface = surface }
    @JvmStatic fun detachSurface() { surface = null }

    @JvmStatic fun command(cmd: Array<String>) {
        when (cmd.firstOrNull()) {
            "loadfile" -> {
                set("path", cmd[1]); set("time-pos", 0.0); set("pause", false)
                event(MPV_EVENT_FILE_LOADED)
            }
            "seek" -> cmd.getOrNull(1)?.toDoubleOrNull()?.let { target ->
                val base = if (cmd.getOrNull(2) == "absolute") 0.0 else (properties["time-pos"] as? Double ?: 0.0)
                set("time-pos", (base + target).coerceAtLeast(0.0))
            }
            "stop" -> { properties.remove("path"); event(MPV_EVENT_END_FILE) }
        }
    }

    @JvmStatic fun setOptionString(name: String, value: String): Int { options[name] = value; return 0 }

    @JvmStatic fun getPropertyInt(property: String): Int? = when (val v = properties[property]) {
        is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null
    }
    @JvmStatic fun getPropertyDouble(property: String): Double? = when (val v = properties[property]) {
        is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null
    }
    @JvmStatic fun getPropertyBoolean(property: String): Boolean? = properties[property] as? Boolean
    @JvmStatic fun getPropertyString(property: String): String? = properties[property]?.let {
        if (it is Boolean) (if (it) "yes" else "no") else it.toString()
    }

    @JvmStatic fun setPropertyInt(property: String, value: Int) = set(property, value)
    @JvmStatic fun setPropertyDouble(property: String, value: Double) = set(property, value)
    @JvmStatic fun setPropertyBoolean(property: String, value: Boolean) = set(property, value)
    @JvmStatic fun setPropertyString(property: String, value: String) = set(property, value)

    @JvmStatic fun observeProperty(property: String, format: Int) { observed += property }
    @JvmStatic fun addObserver(o: EventObserver) { observers += o }
    @JvmStatic fun removeObserver(o: EventObserver) { observers -= o }

    private fun set(property: String, value: Any) {
        properties[property] = value
        if (property !in observed) return
        for (o in observers) when (value) {
            is Boolean -> o.eventProperty(property, value)
            is Int -> o.eventProperty(property, value.toLong())
            is Long -> o.eventProperty(property, value)
            is Double -> o.eventProperty(property, value)
            else -> o.eventProperty(property, value.toString())
        }
    }

    private fun event(id: Int) = observers.forEach { it.event(id) }

    const val MPV_EVENT_END_FILE = 7
    const val MPV_EVENT_FILE_LOADED = 8
}
