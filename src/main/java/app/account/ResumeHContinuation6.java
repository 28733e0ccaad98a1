/*
 * Resumes ChannelRepository.fetchByKey, with this frame as the last argument.
 */
package app.account;

public final class ResumeHContinuation6 extends be.c_2 {
   public Object result;
   public final ChannelRepository owner;
   public int label;

   public ResumeHContinuation6(ChannelRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchByKey(0L, null, this);
      // The suspension marker is returned unwrapped; every other result, null included, is wrapped
      // in vd.m_2.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
