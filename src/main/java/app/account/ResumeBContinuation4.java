/*
 * Frame for SubscriptionRepository.getSubscriptionStatus, which takes only a continuation;
 * resuming stores the result, sets the top bit of label and calls it again.
 */
package app.account;

public final class ResumeBContinuation4 extends be.c_2 {
   public Object result;
   public final SubscriptionRepository owner;
   public int label;

   public ResumeBContinuation4(SubscriptionRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getSubscriptionStatus(this);
   }
}
