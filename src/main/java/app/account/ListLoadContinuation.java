/*
 * Suspended state for the static JsonParser.loadList; unlike the other frames it has no owning
 * object and is built from a plain Continuation.
 */
package app.account;

import app.compat.JsonParser;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    /**
     * The source, name, item list, filter set and two page ints are kept here so loadList can
     * carry on from them.
     */
    public AlsaRioApiService source;
    public String name;
    public List items;
    public Set filterSet;
    public int pageIndex;
    public int pageSize;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JsonParser.loadList(null, null, this);
    }

    public ListLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
