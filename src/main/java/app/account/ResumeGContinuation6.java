/*
 * Resumes ChannelRepository.fetchRange with this frame after recording the result.
 */
package app.account;

public final class ResumeGContinuation6 extends be.c_2 {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public ResumeGContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchRange(0L, 0L, this);
      // COROUTINE_SUSPENDED is returned unwrapped; every other result, null included, is wrapped
      // in vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
