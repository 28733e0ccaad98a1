/*
 * Re-invokes PlayerControlComposables.ContentInfo with the details, title, ignore flag and
 * modifier captured at construction, for a Compose caller that passes a Composer and a boxed int.
 * The int is unboxed and otherwise ignored, and the flags sent on come from the stored changed
 * value. The kind field selects a switch case, but every case, default included, makes the same
 * call, so any kind value gives the same result.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.ContentDetails;
import com.selvemex.tv.presentation.screens.player.components.PlayerControlComposables;

/**
 * Content for VOD controls content info.
 */
public final class ContentInfoContent implements I3.e_2 {
    public final int kind;
    public final ContentDetails details;
    public final String title;
    public final boolean ignore;
    public final Modifier modifier;
    /**
     * Flags captured from the original call; invoke sets bit 0 on them and passes them through
     * updateChangedFlags rather than using them directly.
     */
    public final int changed;

    public ContentInfoContent(ContentDetails details, String title, boolean ignore,
            Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.details = details;
        this.title = title;
        this.ignore = ignore;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object node, Object scope) {
        // Cases 0, 1 and default are identical, so giving one kind its own behaviour means editing
        // only that case.
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) node;
                ((Number) scope).intValue();
                // The stored flags get bit 0 set before updateChangedFlags; for example, changed 4
                // becomes 5 before the update.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                PlayerControlComposables.ContentInfo(
                        details,
                        title,
                        ignore,
                        modifier,
                        $composer,
                        $changed
                );
                // Returns v3.n_2.a from every case.
                return v3.n_2.a;
            }
            case 1: {
                Composer $composer = (Composer) node;
                ((Number) scope).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                PlayerControlComposables.ContentInfo(
                        details,
                        title,
                        ignore,
                        modifier,
                        $composer,
                        $changed
                );
                return v3.n_2.a;
            }
            default: {
                Composer $composer = (Composer) node;
                ((Number) scope).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                PlayerControlComposables.ContentInfo(
                        details,
                        title,
                        ignore,
                        modifier,
                        $composer,
                        $changed
                );
                return v3.n_2.a;
            }
        }
    }
}
