/*
 * Suspended state of SupportTicketRepository.fetchTicket; when resumed it re-enters that method
 * and passes its outcome up.
 */
package app.account;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTicketContinuation extends ContinuationImpl {
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchTicket = this.this$0.fetchTicket(0L, this);
        // A finished value is boxed in kotlin.Result while the suspended marker goes up unboxed,
        // so the coroutine machinery still sees the suspension.
        return fetchTicket == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchTicket : new Result(fetchTicket);
    }

    public FetchTicketContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
