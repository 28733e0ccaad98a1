/*
 * Frame for AuthManager.loadState, which takes only a continuation; resuming saves the result,
 * sets the top bit of label and calls loadState again.
 */
package app.account;

public final class ResumeEContinuation0 extends be.c_2 {
   public Object result;
   public final AuthManager owner;
   public int label;

   public ResumeEContinuation0(AuthManager owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadState(this);
   }
}
