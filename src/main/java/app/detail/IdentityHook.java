/*
 * Navigation hook that does nothing on navigation and passes route arguments through unchanged,
 * including null.
 */
package app.detail;

import app.slots.BackgroundSyncTask;
import hooks.NavigationContext;
import hooks.NavigationHook;
import result.Unit;
import routes.RouteArgs;

public final class IdentityHook implements NavigationHook {
    @Override
    public final Object onNavigate(NavigationContext context, BackgroundSyncTask task) {
        return Unit.INSTANCE;
    }

    @Override
    public final RouteArgs mapArgs(RouteArgs args) {
        // The same object is returned, not a new one.
        return args;
    }
}
