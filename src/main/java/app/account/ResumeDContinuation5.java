/*
 * Resumes StreamResolver.fetchStreamResult with this frame; no locals are kept here, just the last
 * result and the step label.
 */
package app.account;

public final class ResumeDContinuation5 extends be.c_2 {
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeDContinuation5(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchStreamResult(null, null, this);
   }
}
