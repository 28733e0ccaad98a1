/*
 * Resume state for XtreamClient.fetchStreamList: it stores the result and re-enters that method
 * with null arguments.
 */
package app.account;

import be.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
   public int label;
   public final XtreamClient owner;
   public Object result;

   public ProbeContinuation(XtreamClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Per the coroutine convention, the sign bit flags this as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchStreamList(null, null, this);
   }
}
