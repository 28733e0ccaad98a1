/*
 * An import-mode chip that is not selected, in compiled form (onClick, modifier, content,
 * composer, changed, defaults): a tv Button (p5.o1_2.a) with its default colours and the chip's
 * label as its content.
 */
package importing

import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun ImportModeChip(onClick: () -> Any?, modifier: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
    p5.o1_2.a(onClick, modifier, content, composer, changed, 0, 8)
}
