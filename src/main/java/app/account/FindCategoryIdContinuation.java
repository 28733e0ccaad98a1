/*
 * Suspended state of AlsaRioCatalogRepository.findCategoryId; resuming stores the result and calls
 * findCategoryId again with this object.
 */
package app.account;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindCategoryIdContinuation extends ContinuationImpl {
    /**
     * A List kept across the suspension so findCategoryId can keep working on it.
     */
    public List L$0;
    public Object result;
    public final AlsaRioCatalogRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findCategoryId(null, this);
    }

    public FindCategoryIdContinuation(AlsaRioCatalogRepository alsaRioCatalogRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = alsaRioCatalogRepository;
    }
}
