/*
 * Holds resume state for RemoteCatalogRepository.fetchSeriesItems and re-enters it with
 * placeholder zero and null arguments plus itself.
 */
package app.account;

import be.ContinuationImpl;

public final class ShowSlotContinuation extends ContinuationImpl {
   public int label;
   public final RemoteCatalogRepository owner;
   public Object result;

   public ShowSlotContinuation(RemoteCatalogRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks the re-entry as a resume under the coroutine convention.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchSeriesItems(0, 0, null, this);
   }
}
