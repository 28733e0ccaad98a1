/*
 * Resolves a composition local for w_2 by loading a Compose UI class through reflection and
 * calling its getter; any failure, a deprecated getter or a result of the wrong type yields a new
 * static local whose default throws when no value is provided.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.w_2

/**
 * Compose UI's LocalLifecycleOwner, looked up once by reflection. Falls back to a new static
 * composition local when the lookup fails or the getter is deprecated.
 */
object LifecycleOwnerProvider {
    val lifecycleOwner: ProvidableCompositionLocal<w_2> =
        runCatching {
            val composablesClass = w_2::class.java.classLoader!!.loadClass(
                "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
            )
            val method = composablesClass.getMethod("getLocalLifecycleOwner")
            val isDeprecated = method.annotations.any { it is Deprecated }
            if (isDeprecated) null else method.invoke(null) as? ProvidableCompositionLocal<w_2>
        }.getOrNull() ?: staticCompositionLocalOf<w_2> { error("No LifecycleOwner provided") }
}
