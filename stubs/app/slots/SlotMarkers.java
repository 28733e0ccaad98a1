/*
 * Stands in for androidx.compose.runtime.Composer.Companion's Empty marker under the project's
 * name (compared with rememberedValue()): the runtime's own object.
 */
package app.slots;

public final class SlotMarkers {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private SlotMarkers() {
    }
}
