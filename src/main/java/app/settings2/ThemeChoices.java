/*
 * Builds the static themeChoices list once, when the class loads: a list holding only
 * AppTheme.WHITE and a list of every other AppTheme entry, kept in getEntries order, are combined
 * through wd.p_2.v0.
 */
package app.settings2;

import app.ads.ListUtils;
import com.alsario.tvv3.domain.model.AppTheme;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeChoices {
    public static final ArrayList themeChoices;

    static {
        List list = ListUtils.listOf(AppTheme.WHITE);
        Iterable entries = AppTheme.getEntries();
        ArrayList otherThemes = new ArrayList<>();
        for (Object entry : entries) {
            // WHITE is already at the front of the list
            if ((AppTheme) entry == AppTheme.WHITE) {
                continue;
            }
            otherThemes.add(entry);
        }
        themeChoices = wd.p_2.v0(list, otherThemes);
    }
}
