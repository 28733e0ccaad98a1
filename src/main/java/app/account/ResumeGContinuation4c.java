/*
 * Resumes SubscriptionRepository.fetchList, which takes only this frame; the frame keeps the last
 * result and the label whose top bit is set on resume.
 */
package app.account;

public final class ResumeGContinuation4c extends be.c_2 {
   public Object result;
   public final SubscriptionRepository owner;
   public int label;

   public ResumeGContinuation4c(SubscriptionRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchList(this);
   }
}
