/*
 * Supplies two button bodies for the collections screen, chosen by index. Index 0 puts an
 * add-folder button inside a padded box, and any other index shows an import button on its own.
 * Each click handler is a CollectionEditActions on the same viewModel: index 7 opens the editor on
 * a new empty folder, and index 8 raises the import dialog. The handler is read back through
 * composer.R. It is replaced, and handed to composer.o0, only when composer.h reports the
 * viewModel or R returns b1.o_2.a.
 */
package app.catalog6

import app.slots.s1_2

class CollectionActionContent(
    val viewModel: CollectionViewModel,
    val index: Int,
) : (c0.c_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: c0.c_2, composer: b1.u_2, changed: Int) {
        when (index) {
            0 -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = 8f
                    val modifier = a0.c_2.B(p1.o_2.a, horizontalPadding, 4f, horizontalPadding, 0.0f, 8)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: s1_2 = composer.l()
                    val materializedModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // Emits the box node that wraps the button
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.R()
                    // When neither condition holds, the value R returned is reused as the handler.
                    // As a result, a new CollectionEditActions is not built on every pass.
                    if (viewModelChanged || onClick === b1.o_2.a) {
                        // CollectionEditActions index 7 creates a folder with a random UUID and an
                        // empty title, then opens the folder editor on it.
                        onClick = CollectionEditActions(viewModel, 7)
                        composer.o0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingValue.ActionButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        CollectionScreenLabels.addFolderLabel,
                        composer,
                        3072,
                        6
                    )
                    // This closes the box opened by composer.h0. The else branch below opens no
                    // node, so it has no matching call.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            else -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.R()
                    if (viewModelChanged || onClick === b1.o_2.a) {
                        // CollectionEditActions index 8 only sets showImportDialog to true in the
                        // viewModel state.
                        onClick = CollectionEditActions(viewModel, 8)
                        composer.o0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingValue.ActionButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        CollectionScreenLabels.importLabel,
                        composer,
                        3072,
                        6
                    )
                } else {
                    composer.X()
                }
            }
        }
    }
}
