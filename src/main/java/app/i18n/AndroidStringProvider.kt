package app.i18n

import android.content.Context

/**
 * Implements StringProvider by resolving resource ids, with optional format arguments, through the
 * held Context.
 */
public class AndroidStringProvider(
    val context: Context,
) : StringProvider {
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
