/*
 * Stands in for foundation's KeyboardActions under its shortened name, in the form its callers
 * build it: (onDone, onGo, onNext, defaults); a null or defaulted action is none. actions is the
 * library's own KeyboardActions that the text-field stand-in hands on.
 */
package i0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
class t0_2(onDone: Function1<*, *>?, onGo: Function1<*, *>?, onNext: Function1<*, *>?, defaults: Int) {
    @JvmField val actions: KeyboardActions = KeyboardActions(
        onDone = (if (defaults and 1 != 0) null else onDone) as (KeyboardActionScope.() -> Unit)?,
        onGo = (if (defaults and 2 != 0) null else onGo) as (KeyboardActionScope.() -> Unit)?,
        onNext = (if (defaults and 4 != 0) null else onNext) as (KeyboardActionScope.() -> Unit)?,
    )
}
