/*
 * A no-argument callback that tells the search view model where to navigate: target 0 goes to
 * HomeViewModel.INSTANCE, and any other value, fixed at construction, goes to
 * CacheSettings.INSTANCE.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int target;
    public final SearchViewModel navigator;

    @Override
    public final Object invoke() {
        switch (this.target) {
            case 0:
                this.navigator.navigate(HomeViewModel.INSTANCE);
                break;
            default:
                this.navigator.navigate(CacheSettings.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    public NavigationAction(SearchViewModel searchViewModel, int target) {
        this.target = target;
        this.navigator = searchViewModel;
    }
}
