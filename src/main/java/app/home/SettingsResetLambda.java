/*
 * Writes fixed values into two captured b1.d1_2 holders when invoked, with caseIndex choosing
 * which pair of values; every branch returns vd.r_2.a. Most cases clear or reset both holders. One
 * copies a field from the first holder's value into the second, and the last two only raise a flag
 * when the first holder reads false.
 */
package app.home;

import app.player2.ChannelListsUiState;
import app.player2.ProfileDialogMode;
import app.settings2.CatalogRequest;
import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.HomeLayout;

public final class SettingsResetLambda implements ke.a_2 {

    public final int caseIndex;
    public final b1.d1_2 first;
    public final b1.d1_2 second;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0, 1, 4, 5 and 6 all clear both holders, first and then second.
            case 0:
                this.first.setValue(null);
                this.second.setValue(null);
                return vd.r_2.a;
            case 1:
                this.first.setValue(null);
                this.second.setValue(null);
                return vd.r_2.a;
            case 2:
                this.first.setValue("");
                this.second.setValue(ProfileDialogMode.CREATE);
                return vd.r_2.a;
            case 3:
                // first must hold a non-null ChannelListsUiState, or the cast or field read
                // throws; only second is written, and first keeps its value.
                this.second.setValue(((ChannelListsUiState) this.first.getValue()).getEditingListId());
                return vd.r_2.a;
            case 4:
                this.first.setValue(null);
                this.second.setValue(null);
                return vd.r_2.a;
            case 5:
                this.first.setValue(null);
                this.second.setValue(null);
                return vd.r_2.a;
            case 6:
                this.first.setValue(null);
                this.second.setValue(null);
                return vd.r_2.a;
            case 7:
                // Cases 7, 8 and 9 share the key CatalogRequest.HOME_LAYOUT in first and differ only
                // in the HomeLayout written to second.
                this.first.setValue(CatalogRequest.HOME_LAYOUT);
                this.second.setValue(HomeLayout.MODERN);
                return vd.r_2.a;
            case 8:
                this.first.setValue(CatalogRequest.HOME_LAYOUT);
                this.second.setValue(HomeLayout.GRID);
                return vd.r_2.a;
            case 9:
                this.first.setValue(CatalogRequest.HOME_LAYOUT);
                this.second.setValue(HomeLayout.CLASSIC);
                return vd.r_2.a;
            case 10:
                this.first.setValue("");
                this.second.setValue(null);
                return vd.r_2.a;
            case 11:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(null);
                return vd.r_2.a;
            case 12:
                Boolean bool = Boolean.FALSE;
                this.first.setValue(bool);
                this.second.setValue(bool);
                return vd.r_2.a;
            case 13: {
                int defaultIndex = MainActivity.defaultIndex;
                // first must hold a non-null Boolean; when it is true nothing is written, and no
                // case here sets second back to false.
                if (!((Boolean) this.first.getValue()).booleanValue()) {
                    this.second.setValue(Boolean.TRUE);
                }
                return vd.r_2.a;
            }
            default: {
                int defaultIndex = MainActivity.defaultIndex;
                if (!((Boolean) this.first.getValue()).booleanValue()) {
                    this.second.setValue(Boolean.TRUE);
                }
                return vd.r_2.a;
            }
        }
    }

    /**
     * The same two holders serve every case, so the caller must pass them in the order the chosen
     * case reads them, such as the ChannelListsUiState holder first for case 3.
     */
    public SettingsResetLambda(b1.d1_2 first, b1.d1_2 second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
}
