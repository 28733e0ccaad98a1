/*
 * Suspended state of AppRepository.getNews; when resumed it saves the result, flags the label and
 * calls getNews again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rh.c_2;

public final class GetNewsContinuation extends ContinuationImpl {
    /**
     * key, the two c_2 sets, firstItem and the Z$0 flag hold what getNews still needs once it
     * resumes.
     */
    public String key;
    public c_2 set;
    public Object firstItem;
    public c_2 secondSet;
    public boolean Z$0;
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNews(null, false, this);
    }

    public GetNewsContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}
