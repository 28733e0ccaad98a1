/*
 * Resumes ChannelRepository.fetchAll with this frame after recording the result.
 */
package app.account;

public final class ResumeFContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeFContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchAll(this);
      // The suspension marker passes through unchanged; any other result is wrapped in vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
