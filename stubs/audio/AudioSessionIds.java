// Stands in for dagger.internal.Preconditions.checkBuilderRequirement (shortened name used by the
// code, which passes the class first): a builder value that was never set fails with the
// library's own message.
package audio;

public final class AudioSessionIds {
    private AudioSessionIds() {
    }

    public static <T> void requireBuilderValue(Class<T> type, T value) {
        dagger.internal.Preconditions.checkBuilderRequirement(value, type);
    }
}
