/*
 * Provides two composable bodies behind one Function3: kind 0 shows a settings row for the
 * metadata language, and any other kind shows the account settings screen. languageState supplies
 * the state each body reads. dialogState goes into the cached callback that each body creates on
 * first use.
 */
package app.settings2

import app.account.AccountSettingsUiState
import accountui.AccountSettingsScreen
import app.catalog3.StateSetterCallback
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.Languages
import java.util.Locale

class ItemLambda(
    val languageState: b1.f3_2<Any?>,
    val dialogState: b1.d1_2<Any?>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                // composer.U gets false as its second argument only when bit 0x10 is set and bit
                // 0x01 is clear, so changed 16 gives false and 17 gives true; when U returns
                // false, only composer.X() is called.
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val title = sc.g_2.c(R.string.tmdb_language_title, composer)
                    val subtitle = sc.g_2.c(R.string.tmdb_language_subtitle, composer)
                    // Uses the display name of the Languages entry whose code equals tmdbLanguage;
                    // when none matches, the raw code is shown upper-cased with Locale.ROOT, so an
                    // unlisted fr becomes FR.
                    var languageLabel = Languages.all.firstOrNull { option -> option.code == (languageState.value as SettingsState).tmdbLanguage }?.let { Languages.displayName(it) }; if (languageLabel == null) languageLabel = (languageState.value as SettingsState).tmdbLanguage.uppercase(Locale.ROOT)
                    val isLoading = (languageState.value as SettingsState).isLoading
                    var onClick = composer.R()
                    // A new DialogCallback is created only when composer.R() returns b1.o_2.a, and
                    // it is then handed to composer.o0; otherwise the value R returned is reused.
                    if (onClick === b1.o_2.a) { onClick = DialogCallback(22, dialogState); composer.o0(onClick) }
                    SettingsRows.SettingsRow(title, subtitle, languageLabel, onClick as () -> Unit, null, null, isLoading, null, composer, 3072, 176)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // In this kind languageState must hold an AccountSettingsUiState rather than a
                    // SettingsState, or the cast fails.
                    val accountState = languageState.value as AccountSettingsUiState
                    var onChange = composer.R()
                    if (onChange === b1.o_2.a) { onChange = StateSetterCallback(15, dialogState); composer.o0(onChange) }
                    AccountSettingsScreen.AccountSettings(accountState, onChange as (Any?) -> Any?, composer, 48)
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }
}
