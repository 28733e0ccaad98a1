/*
 * Re-enters ChannelRepository.fetchByQuery when resumed, after recording the result and flagging
 * label.
 */
package app.account;

public final class ResumeCContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeCContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchByQuery(null, this);
      // Only a real outcome is wrapped in vd.m_2; the COROUTINE_SUSPENDED marker goes back
      // unwrapped so it can still be recognised.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
