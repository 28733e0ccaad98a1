/*
 * Resume state for MetadataEnricher.refresh: it stores the result and re-enters refresh with
 * itself.
 */
package app.account;

import be.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
   public int label;
   public final MetadataEnricher owner;
   public Object result;

   public ReloadContinuation(MetadataEnricher owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks this call as a resume rather than a fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.owner.refresh(this);
   }
}
