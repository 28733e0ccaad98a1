/*
 * Frame for the static AppRepository.loadHome, which receives the owner explicitly; a vd.j, an
 * Object and an rh.c_2 are saved in L$0 to L$2 across suspensions.
 */
package app.account;

public final class ResumeSContinuation2 extends be.c_2 {
   public vd.j L$0;
   public Object L$1;
   public rh.c_2 L$2;
   public Object result;
   public final AppRepository owner;
   public int label;

   public ResumeSContinuation2(AppRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppRepository.loadHome(this.owner, null, null, this);
   }
}
