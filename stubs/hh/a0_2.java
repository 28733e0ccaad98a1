// Stands in for kotlinx.coroutines.CoroutineStart: its fields are the library's own constants.
package hh;

import kotlinx.coroutines.CoroutineStart;

public final class a0_2 {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;
    public static final CoroutineStart LAZY = CoroutineStart.LAZY;
    public static final CoroutineStart ATOMIC = CoroutineStart.ATOMIC;
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private a0_2() {
    }
}
