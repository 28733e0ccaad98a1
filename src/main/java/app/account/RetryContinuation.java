/*
 * Resume state for ChannelRepository.execute, re-entered with a null argument and itself after the
 * result is stored.
 */
package app.account;

import ae.CoroutineSingletons;

import be.ContinuationImpl;

import result.Result;

public final class RetryContinuation extends ContinuationImpl {
   public int label;
   public final ChannelRepository owner;
   public Object result;

   public RetryContinuation(ChannelRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.execute(null, this);
      // A suspension marker is returned as is; a finished outcome is wrapped in Result before it
      // goes back to the caller.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
