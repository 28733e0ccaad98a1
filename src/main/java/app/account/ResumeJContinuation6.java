/*
 * Resumes ChannelRepository.submitList with this frame after recording the result.
 */
package app.account;

public final class ResumeJContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeJContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.submitList(null, this);
      // The suspension marker passes through unwrapped; every other outcome, null included, is
      // wrapped in vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
