package app.i18n

import androidx.annotation.StringRes

/** Looks up localized strings for code that holds no Context (view models, use cases). */
interface StringProvider {
    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}
