/*
 * The detail screen's tab strip above its people row (cast, or the titles like it), in compiled
 * form: the tab items, the focus requester (or the fallback one when it is null) and the state
 * holding the selected tab, which a tab's click writes (StateSetterLambda kind 5). It is the
 * people tabs variant (2) of ComposableBlock, which hands that variant on to this class.
 */
package app.detail

import androidx.compose.ui.focus.FocusRequester

@Suppress("UNCHECKED_CAST")
class DetailTabsRow(
    val first: Any?,
    val second: Any?,
    val fourth: Any?,
    val third: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = b1.o_2.a
        val items = first as List<*>?
        val focusRequester = second as FocusRequester?
        val fallbackFocus = fourth as FocusRequester?
        val selectionState = third as b1.d1_2<Any?>
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val value = selectionState.value as SelectionState
            val requester = focusRequester ?: fallbackFocus
            val changedState = composer.f(selectionState)
            var onChange = composer.R()
            if (changedState || onChange === empty) {
                // StateSetterLambda(5, selectionState) is rebuilt only when the holder changes,
                // and it writes back into the same holder that supplied value.
                onChange = StateSetterLambda(5, selectionState)
                composer.o0(onChange)
            }
            PlayerScreen.SelectionRow(value, items, requester, onChange as Function1<*, *>, composer, 0)
        } else {
            composer.X()
        }
        return Unit
    }
}
