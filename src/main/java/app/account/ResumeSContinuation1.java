/*
 * Carries two saved strings for DeviceLinkViewModel.loadUserDevices; on resume it records the
 * result, sets label's top bit and calls loadUserDevices with itself.
 */
package app.account;

public final class ResumeSContinuation1 extends be.c_2 {
   public String L$0;
   public String L$1;
   public Object result;
   public final DeviceLinkViewModel owner;
   public int label;

   public ResumeSContinuation1(DeviceLinkViewModel owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadUserDevices(null, this);
   }
}
