/*
 * Suspended state of SupportTicketRepository.fetchTickets; when resumed it re-enters that method
 * and hands back its outcome.
 */
package app.account;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTicketsContinuation extends ContinuationImpl {
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchTickets = this.this$0.fetchTickets(this);
        // A completed value is wrapped in kotlin.Result while the suspended marker passes through
        // unwrapped, so callers keep receiving Result-typed values.
        return fetchTickets == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchTickets : new Result(fetchTickets);
    }

    public FetchTicketsContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
