/*
 * A no-argument callback that switches the search view model to a tab given by the index fixed at
 * construction: 0 selects LIVE, 1 selects SERIES, and any other value, including negatives,
 * selects MOVIES.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    public final int tabIndex;
    public final UnifiedSearchViewModel host;

    @Override
    public final Object invoke() {
        switch (tabIndex) {
            case 0:
                host.selectTab(DrmConfig.LIVE);
                break;
            case 1:
                host.selectTab(DrmConfig.SERIES);
                break;
            default:
                host.selectTab(DrmConfig.MOVIES);
                break;
        }
        return Unit.INSTANCE;
    }

    public TabSelectAction(UnifiedSearchViewModel unifiedSearchViewModel, int tabIndex) {
        this.tabIndex = tabIndex;
        this.host = unifiedSearchViewModel;
    }
}
