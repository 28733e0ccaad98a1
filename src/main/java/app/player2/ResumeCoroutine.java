/*
 * Suspend block bound to a LiveTvViewModel that does a single refresh without ever suspending.
 * Mode 0 calls refreshIfEmpty, and any other mode calls refreshIfStale. invoke builds a fresh
 * instance through create, which carries the view model and mode into the new continuation, and
 * then runs that instance's body at once.
 */
package app.player2;

import app.broadcast.ResultKt;
import app.coroutines.CoroutineScope;
import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.Unit;

public final class ResumeCoroutine extends SuspendLambda implements Function2 {
    public final LiveTvViewModel $viewModel;
    public final int STConstructor;

    public ResumeCoroutine(LiveTvViewModel liveTvViewModel, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.STConstructor = i;
        this.$viewModel = liveTvViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both branches copy the same view model and differ only in mode. Any non-zero mode is
        // normalized to 1, so mode 5 still ends up calling refreshIfStale.
        switch (this.STConstructor) {
            case 0:
                return new ResumeCoroutine(this.$viewModel, continuation, 0);
            default:
                return new ResumeCoroutine(this.$viewModel, continuation, 1);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.STConstructor;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each call builds a new instance rather than running this one, so a single
                // ResumeCoroutine can be started many times.
                return ((ResumeCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResumeCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objInvokeSuspend;
        switch (this.STConstructor) {
            case 0:
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine is resumed with a failure result, before any refresh
                // runs.
                ResultKt.throwOnFailure(obj);
                this.$viewModel.refreshIfEmpty();
                objInvokeSuspend = Unit.INSTANCE;
                break;
            default:
                Object coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$viewModel.refreshIfStale();
                objInvokeSuspend = Unit.INSTANCE;
                break;
        }
        // Returns Unit rather than the suspended marker, so the coroutine completes in its first
        // step.
        return objInvokeSuspend;
    }
}
