/*
 * Resume state for RemoteCatalogRepository.fetchFiltersByKey, re-entered with a null key and this
 * continuation after storing the result.
 */
package app.account;

import be.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
   public int label;
   public final RemoteCatalogRepository owner;
   public Object result;

   public ClearContinuation(RemoteCatalogRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry as a resume, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchFiltersByKey(null, this);
   }
}
