/*
 * Stores the eleven arguments for LiveTvStreamHelper.showStreamList and passes them through
 * unchanged, in the same order, each time the composer invokes the lambda.
 */
package app.player2;

import java.util.List;

import app.slots.Composer;
import app.slots.ComposerKt;
import fn.Function0;
import fn.Function1;
import fn.Function2;
import modifier.Modifier2;
import kotlin.Unit;

public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final boolean focusable;
    public final List profiles;
    /**
     * restoreKey and selectedIndex are forwarded as plain ints with no range check here.
     */
    public final int restoreKey;
    public final int selectedIndex;
    public final boolean adultEnabled;
    public final boolean screenVisible;
    /**
     * The callbacks are stored as raw Function1 and Function0, so their argument types are fixed
     * only by showStreamList.
     */
    public final Function1 onBack;
    public final Function1 onProfileClick;
    public final Function1 onEditProfile;
    public final Function0 onRestore;
    public final Modifier2 modifier;

    /**
     * The trailing changed argument is not kept; invoke supplies its own refresh flags.
     */
    public ContentLambda(boolean focusable, List profiles, int restoreKey, int selectedIndex, boolean adultEnabled, boolean screenVisible, Function1 onBack, Function1 onProfileClick, Function1 onEditProfile, Function0 onRestore, Modifier2 modifier, int changed) {
        this.focusable = focusable;
        this.profiles = profiles;
        this.restoreKey = restoreKey;
        this.selectedIndex = selectedIndex;
        this.adultEnabled = adultEnabled;
        this.screenVisible = screenVisible;
        this.onBack = onBack;
        this.onProfileClick = onProfileClick;
        this.onEditProfile = onEditProfile;
        this.onRestore = onRestore;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The refresh flags come from a constant, and the incoming num is ignored.
        LiveTvStreamHelper.showStreamList(this.focusable, this.profiles, this.restoreKey, this.selectedIndex, this.adultEnabled, this.screenVisible, this.onBack, this.onProfileClick, this.onEditProfile, this.onRestore, this.modifier, composer, ComposerKt.refreshFlags(1));
        return Unit.INSTANCE;
    }
}
