/*
 * Resume state for XuiRepository.fetchVod that stores the delivered result and re-enters fetchVod
 * with itself.
 */
package app.account;

import ae.CoroutineSingletons;

import be.ContinuationImpl;

import result.Result;

public final class ResultWrapContinuation extends ContinuationImpl {
   public int label;
   public final XuiRepository owner;
   public Object result;

   public ResultWrapContinuation(XuiRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.fetchVod(this);
      // COROUTINE_SUSPENDED passes through unchanged; any other outcome is wrapped in a Result, so
      // callers only ever see a Result on completion.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
