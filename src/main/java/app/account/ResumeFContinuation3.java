/*
 * Resumes XuiRepository.fetchStreamUrl, which takes this frame as its first argument rather than
 * its last.
 */
package app.account;

public final class ResumeFContinuation3 extends be.c_2 {
   public Object result;
   public int label;
   public final XuiRepository owner;

   public ResumeFContinuation3(XuiRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchStreamUrl(this, null, null, null, null, null);
      // Values other than COROUTINE_SUSPENDED, null included, are wrapped in vd.m_2 before
      // returning.
      return result == ae.a_2.COROUTINE_SUSPENDED ? result : new vd.m_2(result);
   }
}
