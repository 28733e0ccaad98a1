/*
 * Resume state for DeviceLinkViewModel.pollDeviceLinkStatus (through the static fetchLinkStatus): it keeps the delivered result
 * and re-enters that method with itself in place of real arguments.
 */
package app.account;

import be.ContinuationImpl;

public final class ListStateContinuation extends ContinuationImpl {
   public int label;
   public final DeviceLinkViewModel owner;
   public Object result;

   public ListStateContinuation(DeviceLinkViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Per the coroutine convention, the sign bit marks this call as a resume rather than a fresh
      // call.
      this.label |= Integer.MIN_VALUE;
      return DeviceLinkViewModel.fetchLinkStatus(this.owner, null, this);
   }
}
