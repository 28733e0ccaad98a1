/*
 * Suspended state of SupportTicketRepository.sendMessage; when resumed it re-enters that method
 * and passes its outcome up.
 */
package app.account;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public Object result;
    public final SupportTicketRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The continuation is sendMessage's second argument here, not its last. A finished value
        // is wrapped in kotlin.Result; the suspended marker is returned as is.
        Object sendMessage = this.this$0.sendMessage(0L, this, null);
        return sendMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? sendMessage : new Result(sendMessage);
    }

    public SendMessageContinuation(SupportTicketRepository supportTicketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = supportTicketRepository;
    }
}
