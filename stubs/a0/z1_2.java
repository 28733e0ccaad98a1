/*
 * Stands in for androidx.compose.foundation.layout.RowScopeInstance under its shortened name:
 * field a is the instance (as the RowScope stand-in a0.c0_2).
 */
package a0;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class z1_2 {
    private z1_2() {}
    public static final c0_2 a = new c0_2(RowScopeInstance.INSTANCE);
}
