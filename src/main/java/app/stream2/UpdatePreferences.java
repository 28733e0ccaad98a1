/*
 * Callback that takes no arguments, sends one fixed action to a ProfileModel and returns the unit
 * value. The action is chosen by the index fixed at construction.
 */
package app.stream2;

public final class UpdatePreferences implements ke.a_2 {
    public final ProfileModel store;
    public final int index;

    public UpdatePreferences(ProfileModel profileModel, int i) {
        this.index = i;
        this.store = profileModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends UpdateCatalog and 1 sends LoadDetails; any other value, negatives
        // included, falls through to RefreshHome.
        switch (this.index) {
            case 0:
                UpdateCatalog updateCatalog = UpdateCatalog.INSTANCE;
                this.store.dispatch(updateCatalog);
                return vd.r_2.a;
            case 1:
                LoadDetails loadDetails = LoadDetails.INSTANCE;
                this.store.dispatch(loadDetails);
                return vd.r_2.a;
            default:
                RefreshHome refreshHome = RefreshHome.INSTANCE;
                this.store.dispatch(refreshHome);
                return vd.r_2.a;
        }
    }
}
