/*
 * Re-enters DeviceLinkViewModel through the static access$awaitPollJob accessor with the owner and
 * this frame; the completion it wraps is a zd.c_2.
 */
package app.account;

public final class ResumeIContinuation1 extends be.c_2 {
   public Object result;
   public final DeviceLinkViewModel owner;
   public int label;

   public ResumeIContinuation1(DeviceLinkViewModel owner, zd.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DeviceLinkViewModel.access$awaitPollJob(this.owner, this);
   }
}
