/*
 * Frame used to re-enter MetadataEnricher.enrich; it stores no locals besides the last result and
 * the step label, whose top bit is set on resume.
 */
package app.account;

public final class ResumeGContinuation4 extends be.c_2 {
   public Object result;
   public int label;
   public final MetadataEnricher owner;

   public ResumeGContinuation4(MetadataEnricher owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.enrich(0L, this);
   }
}
