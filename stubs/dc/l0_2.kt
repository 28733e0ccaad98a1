/*
 * Stands in for the composed factory of foundation's text magnifier modifier under its shortened
 * name: invoked with the modifier, it is Modifier.magnifier with the centre lambda as source
 * centre and the size callback as onSizeChanged (mask: the defaults taken).
 */
package dc

import androidx.compose.foundation.magnifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import p1.real
import p1.ref

class l0_2(@JvmField val center: ke.a_2, @JvmField val onSizeChanged: ke.k_2, @JvmField val mask: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any =
        (modifier as Modifier?).real().magnifier(
            sourceCenter = { center.invoke() as Offset },
            onSizeChanged = { onSizeChanged.invoke(it) },
        ).ref()
}
