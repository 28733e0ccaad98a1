/*
 * The compiled-form facade of ThemeKt.kt (whose own file class is ThemeKtKt): the calls the
 * compiled-form screens make with their composer, each handed to the composable of ThemeKt.kt, so
 * every string looked up here goes through the remote overrides that ProvideAppTheme provides.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.alsario.tvv3.domain.model.AppFont;
import com.alsario.tvv3.domain.model.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeKt {
    public static final ProvidableCompositionLocal<ThemeColors> LocalAppColors = ThemeKtKt.getLocalAppColors();

    private ThemeKt() {}

    /** ProvideAppTheme(theme, font, content); the same three parameters, so the flags pass on. */
    public static void appTheme(AppTheme theme, AppFont font, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        ThemeKtKt.ProvideAppTheme(theme, font, content, composer, changed);
    }

    /** The resource string, or its override by resource entry name. */
    public static String getFormattedQuantityString(int id, Composer composer) {
        return ThemeKtKt.getFormattedQuantityString(id, composer, 0);
    }

    public static String stringResource(int id, Composer composer) {
        return getFormattedQuantityString(id, composer);
    }

    public static String stringRes(int id, Composer composer) {
        return getFormattedQuantityString(id, composer);
    }

    public static String string(int id, Composer composer) {
        return getFormattedQuantityString(id, composer);
    }

    /** The override under the resource's entry name, as it stands; the resource string without one. */
    public static String getOverriddenString(int id, Composer composer) {
        String name = ThemeKtKt.getResourceEntryName2(id, composer, 0);
        return name == null ? getFormattedQuantityString(id, composer) : ThemeKtKt.getOverriddenString(id, name, composer, 0);
    }

    /** The resource string formatted with args, or the override formatted with them. */
    public static String formatString(int id, Object[] args, Composer composer) {
        return ThemeKtKt.getFormattedString(id, args, composer, 0);
    }

    /** The ThemeColors that ProvideAppTheme provides (LocalAppColors), for the composer's callers. */
    public static ThemeColors colors(Composer composer) {
        return (ThemeColors) composer.consume(LocalAppColors);
    }

    public static String localizedString(int id, Object[] args, Composer composer) {
        return formatString(id, args, composer);
    }
}
