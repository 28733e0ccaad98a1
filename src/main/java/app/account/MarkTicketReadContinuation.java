/*
 * Suspended state of SupportTicketRepository.markTicketRead; resuming stores the result and calls
 * markTicketRead again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkTicketReadContinuation extends ContinuationImpl {
    /**
     * A long kept across the suspension so markTicketRead can use it again after resuming.
     */
    public long amount;
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markTicketRead(0L, this);
    }

    public MarkTicketReadContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
