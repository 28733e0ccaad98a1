/*
 * Frame for XtreamClient.fetchSeriesEpisodes; besides result and label it keeps one XuiCredentials
 * in L$0 across a suspension, then re-enters the method with itself.
 */
package app.account;

public final class ResumeGContinuation7 extends be.c_2 {
   public XuiCredentials L$0;
   public Object result;
   public int label;
   public final XtreamClient owner;

   public ResumeGContinuation7(XtreamClient owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchSeriesEpisodes(null, null, this);
   }
}
