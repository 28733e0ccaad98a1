/*
 * Restart lambda that redraws ProfileForm_androidKt.AvatarCard with the arguments captured at
 * construction whenever the runtime re-invokes it with a Composer.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
    public final String displayName;
    public final boolean selected;
    public final boolean focused;
    public final boolean locked;
    public final float size;
    public final boolean compact;
    public final Modifier modifier;
    /**
     * Changed mask from the original call. invoke sets its lowest bit and passes it through
     * updateChangedFlags before reusing it.
     */
    public final int changed;

    public ProfileHeaderContent(String displayName, boolean selected, boolean focused, boolean locked, float size, boolean compact,
            Modifier modifier, int changed) {
        this.displayName = displayName;
        this.selected = selected;
        this.focused = focused;
        this.locked = locked;
        this.size = size;
        this.compact = compact;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changedArg given to invoke is ignored; only the captured mask reaches AvatarCard.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileForm_androidKt.AvatarCard(this.displayName, this.selected, this.focused, this.locked, this.size, this.compact, this.modifier,
                composer, flags);
        return Unit.INSTANCE;
    }
}
