/*
 * Resumes ChannelRepository.removeItem with this frame after saving the result and setting label's
 * top bit.
 */
package app.account;

public final class ResumeDContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeDContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.removeItem(0L, this);
      // A COROUTINE_SUSPENDED return is handed back as is; a finished value goes out wrapped in
      // vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
