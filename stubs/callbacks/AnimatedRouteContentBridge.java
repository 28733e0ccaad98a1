// Part of the AnimatedRouteContent stand-in (the destination-content function type): calls a
// route's composable invoke in the form the Compose compiler gives it (scope, entry, composer,
// changed), which only Java sees under that form.
package callbacks;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

final class AnimatedRouteContentBridge {
    private AnimatedRouteContentBridge() {}

    static Object invoke(AnimatedRouteContent route, Object scope, Object entry, Object composer, Object changed) {
        route.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
