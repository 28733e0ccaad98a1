/*
 * Re-enters DeviceLinkViewModel through its static access$awaitLinkJob accessor, passing the owner
 * and this frame after recording the result and flagging label.
 */
package app.account;

public final class ResumeHContinuation1 extends be.c_2 {
   public Object result;
   public int label;
   public final DeviceLinkViewModel owner;

   public ResumeHContinuation1(DeviceLinkViewModel owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DeviceLinkViewModel.access$awaitLinkJob(this.owner, this);
   }
}
