package app.compat

import android.os.Build

/**
 * Utilidades basadas en [Build.VERSION.SDK_INT]. Al inicializarse, a partir de API 30,
 * pasa los niveles 30, 31, 33 y 1000000 a [Api30Compat].
 */
object BuildCompat {
    /** Verdadero a partir de Android 13 (API 33) o en una preview de API 32 con codename Tiramisu o posterior. */
    fun isAtLeastTiramisu(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                    Build.VERSION.CODENAME != "REL" &&
                    Build.VERSION.CODENAME.uppercase() >= "Tiramisu".uppercase()
            )

    init {
        // Each call runs only from API 30 up, so Api30Compat is never reached on older devices.
        // The four levels are queried once, when the object is first used, and the returned values
        // are discarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Build.VERSION_CODES.R.let { Api30Compat.extensionVersion(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Build.VERSION_CODES.S.let { Api30Compat.extensionVersion(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Build.VERSION_CODES.TIRAMISU.let { Api30Compat.extensionVersion(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 1000000.let { Api30Compat.extensionVersion(it) }
    }
}
