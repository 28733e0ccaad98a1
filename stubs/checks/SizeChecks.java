// Stands in for Guava's CollectPreconditions.checkNonnegative (shortened name used by the code),
// handing the check on to Guava's public Preconditions.checkArgument with the same message.
package checks;

public final class SizeChecks {
    private SizeChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        com.google.common.base.Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
