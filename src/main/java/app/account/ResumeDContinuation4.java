/*
 * Frame for SubscriptionRepository.subscribe; resuming records the result, sets label's top bit
 * and calls subscribe again, passing itself as the last argument.
 */
package app.account;

public final class ResumeDContinuation4 extends be.c_2 {
   public Object result;
   public final SubscriptionRepository owner;
   public int label;

   public ResumeDContinuation4(SubscriptionRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.subscribe(0L, null, null, this);
   }
}
