/*
 * Same shape as the enrich frame but re-enters MetadataEnricher.enrichAll; only the result and the
 * flagged label are stored here.
 */
package app.account;

public final class ResumeGContinuation4b extends be.c_2 {
   public Object result;
   public int label;
   public final MetadataEnricher owner;

   public ResumeGContinuation4b(MetadataEnricher owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.enrichAll(0L, this);
   }
}
