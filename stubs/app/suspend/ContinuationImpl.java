// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (a subtype) (name used by the code).
package app.suspend;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements zd.Continuation<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
