/*
 * A composable lambda that renders package content from a stored PackageResult, a retry callback
 * and a select callback. Both variants make the same call to `PackageScreensKt.packageContent`,
 * passing the Composer they receive.
 */
package app.settings2;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.runtime.ComposeFlags;
import app.slots.Composer;
import result.Unit;

public final class PackageContentLambda implements Function2 {
    public final int variant;
    public final PackageResult result;
    public final Function0 onRetry;
    public final Function1 onSelect;

    /**
     * The `changed` argument is not stored. Only the result, the two callbacks and the variant are
     * kept.
     */
    public PackageContentLambda(PackageResult result, Function0 function0, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.result = result;
        this.onRetry = function0;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                PackageResult packageResult = this.result;
                Function0 function0 = this.onRetry;
                Function1 function1 = this.onSelect;
                // A fixed 1 goes through ComposeFlags.updateChangedFlags, and the result becomes
                // the changed mask for the call.
                int $changed = ComposeFlags.updateChangedFlags(1);
                PackageScreensKt.packageContent(packageResult, function0, function1, $composer, $changed);
                break;
            default:
                PackageResult packageResult2 = this.result;
                Function0 function02 = this.onRetry;
                Function1 function12 = this.onSelect;
                int $changed2 = ComposeFlags.updateChangedFlags(1);
                PackageScreensKt.packageContent(packageResult2, function02, function12, $composer, $changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
