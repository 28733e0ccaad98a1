/*
 * Suspended state of SupportTicketRepository.refreshUnreadCount; resuming records the result and
 * calls that method again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshUnreadCountContinuation extends ContinuationImpl {
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets refreshUnreadCount tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshUnreadCount(this);
    }

    public RefreshUnreadCountContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
