/*
 * Frame for AvatarRepository.loadAvatars; resuming stores the result, sets the top bit of label
 * and calls loadAvatars with itself as the only argument.
 */
package app.account;

public final class ResumeAContinuation1 extends be.c_2 {
   public Object result;
   public final AvatarRepository owner;
   public int label;

   public ResumeAContinuation1(AvatarRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadAvatars(this);
   }
}
