/*
 * Saved frame for DeviceLinkViewModel.registerDevice: resuming stores the incoming result, flags
 * label and re-enters registerDevice with this frame as its continuation.
 */
package app.account;

public final class ResumeNContinuation1 extends be.c_2 {
   public Object result;
   public int label;
   public final DeviceLinkViewModel owner;

   public ResumeNContinuation1(DeviceLinkViewModel owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.registerDevice(null, this);
   }
}
