/*
 * Resume state for XtreamClient.fetchValue: it records the delivered result and re-enters
 * fetchValue with null arguments and itself; key is only declared here.
 */
package app.account;

import be.ContinuationImpl;

public final class ContentFetchContinuation extends ContinuationImpl {
   public String key;
   public int label;
   public final XtreamClient owner;
   public Object result;

   public ContentFetchContinuation(XtreamClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks a resume under the coroutine convention.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchValue(null, null, null, null, this);
   }
}
