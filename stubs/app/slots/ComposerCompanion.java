/*
 * Stands in for androidx.compose.runtime.Composer.Companion under the project's package:
 * empty / Empty / EMPTY are the runtime's own Composer.Empty (compared with rememberedValue()).
 */
package app.slots;

public final class ComposerCompanion {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object Empty = empty;
    public static final Object EMPTY = empty;

    private ComposerCompanion() {}
}
