// Stands in for androidx.room.CoroutinesRoom as the generated DAOs call it (shortened name):
// c runs a write in a transaction, b runs a cancellable read, a makes an observing Flow.
package androidx.room;

import android.os.CancellationSignal;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class a_2 {
    private a_2() {
    }

    /** CoroutinesRoom.execute(db, inTransaction = true, callable) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object c(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** CoroutinesRoom.execute(db, inTransaction = false, cancellationSignal, callable) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object b(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    /** CoroutinesRoom.createFlow(db, inTransaction = false, tableNames, callable) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static W3.d_2 a(RoomDatabase db, String[] tableNames, Callable callable) {
        return W3.d_2.of(CoroutinesRoom.createFlow(db, false, tableNames, callable));
    }
}
