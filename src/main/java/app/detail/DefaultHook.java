/*
 * Navigation hook that does nothing when navigating and replaces any route arguments with
 * RouteArgs.EMPTY.
 */
package app.detail;

import app.slots.BackgroundSyncTask;
import hooks.NavigationContext;
import hooks.NavigationHook;
import result.Unit;
import routes.RouteArgs;

public final class DefaultHook implements NavigationHook {
    @Override
    public final Object onNavigate(NavigationContext context, BackgroundSyncTask task) {
        return Unit.INSTANCE;
    }

    @Override
    public final RouteArgs mapArgs(RouteArgs args) {
        // The incoming arguments are discarded without being read, even when they are null.
        return RouteArgs.EMPTY;
    }
}
