/*
 * Resumes ContentRepository.sendIssueReport with this frame after storing the result.
 */
package app.account;

public final class ResumeBContinuation3 extends be.c_2 {
   public Object result;
   public final ContentRepository owner;
   public int label;

   public ResumeBContinuation3(ContentRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.sendIssueReport(null, null, null, null, this);
      // Wraps every outcome except COROUTINE_SUSPENDED in vd.m_2, so a finished call and a
      // suspended one stay distinguishable to the caller.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
