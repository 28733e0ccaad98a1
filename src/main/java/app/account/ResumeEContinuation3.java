/*
 * Resumes XuiRepository.fetchInfo with this frame; a return equal to COROUTINE_SUSPENDED passes
 * through untouched, and any other value is wrapped in vd.m_2 before going back.
 */
package app.account;

public final class ResumeEContinuation3 extends be.c_2 {
   public Object result;
   public int label;
   public final XuiRepository owner;

   public ResumeEContinuation3(XuiRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchInfo(null, this);
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
