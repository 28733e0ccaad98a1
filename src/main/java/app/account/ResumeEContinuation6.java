/*
 * Resumes ChannelRepository.fetchSeries with this frame once the result is stored.
 */
package app.account;

public final class ResumeEContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeEContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchSeries(0L, this);
      // The suspension marker passes through unwrapped; every other outcome, null included, is
      // wrapped in vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
