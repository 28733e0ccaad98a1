/*
 * The content of a chip (RowScope content in compiled form: scope, composer, changed bits): the
 * label text. Kind 13 is the selected import-mode chip's label.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text

class ChipLabel(@JvmField val label: String, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as b1.u_2
        val bits = changed as Int
        if (c.U(bits and 1, (bits and 0x11) != 16)) {
            (@Composable { Text(label) } as (Composer, Int) -> Unit)(c, 0)
        } else {
            c.X()
        }
        return Unit
    }
}
