// Stands in for Guava's CollectPreconditions (shortened name used by the code): d(value, name) is
// checkNonnegative, handed on to Preconditions.checkArgument.
package w7;

import com.google.common.base.Preconditions;

public final class y_2 {
    private y_2() {}

    public static int d(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
