/*
 * Suspended state of SupportTicketRepository.createTicket; when resumed it re-enters that method
 * and returns its outcome.
 */
package app.account;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateTicketContinuation extends ContinuationImpl {
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createTicket = this.this$0.createTicket(null, null, null, this);
        // The suspended marker is passed up unchanged, while a finished value is wrapped in
        // kotlin.Result, so callers always get a Result once the call completes.
        return createTicket == CoroutineSingletons.COROUTINE_SUSPENDED ? createTicket : new Result(createTicket);
    }

    public CreateTicketContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
