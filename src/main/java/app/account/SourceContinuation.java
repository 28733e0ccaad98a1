/*
 * Resume state for MetadataEnricher.enrich: it stores the delivered result and calls enrich again
 * with itself.
 */
package app.account;

import be.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
   public int label;
   public final MetadataEnricher owner;
   public Object result;

   public SourceContinuation(MetadataEnricher owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flagging label's sign bit marks this as a resumed call, not a fresh one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.enrich(this);
   }
}
