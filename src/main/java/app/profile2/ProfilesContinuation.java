/*
 * Keeps the locals of a suspended ProfileSelectionKt.shakeAgain call alive between suspensions.
 * invokeSuspend records the resumed result and calls shakeAgain again with a null first argument,
 * which picks up its progress from this object.
 */
package app.profile2;

import java.util.Iterator;

public final class ProfilesContinuation extends be.c_2 {
    public s.c_2 L$0;
    public Iterator L$1;
    public int I$0;
    public int label;
    public Object result;

    public ProfilesContinuation(zd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return ProfileSelectionKt.shakeAgain(null, this);
    }
}
