/*
 * Suspended state for the static MetaCastRepository.enrichMetaWithCast, which receives the
 * repository explicitly along with this continuation.
 */
package app.account;

import com.alsario.tvv3.domain.model.Meta;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnrichMetaWithCastContinuation extends ContinuationImpl {
    /**
     * The Meta being worked on is held here so it survives until enrichMetaWithCast resumes.
     */
    public Meta L$0;
    public Object result;
    public final MetaCastRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MetaCastRepository.enrichMetaWithCast(this.this$0, null, null, this);
    }

    public EnrichMetaWithCastContinuation(MetaCastRepository metaCastRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = metaCastRepository;
    }
}
