/*
 * The main-thread Handler, made on first use from Defaults.lazyEmpty.
 */
package app.defaults

import android.os.Handler

@Suppress("UNCHECKED_CAST")
internal val handler: Handler
    get() = (Defaults.lazyEmpty as Lazy<Handler>).value
