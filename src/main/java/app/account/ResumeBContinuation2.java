/*
 * Frame for AppRepository.loadCatalog keeping a String, a vd.j, an rh.c_2 and a boolean across
 * suspension; resuming flags label and calls loadCatalog again with this frame.
 */
package app.account;

public final class ResumeBContinuation2 extends be.c_2 {
   public String L$0;
   public vd.j L$1;
   public rh.c_2 L$2;
   public boolean Z$0;
   public Object result;
   public final AppRepository owner;
   public int label;

   public ResumeBContinuation2(AppRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadCatalog(null, false, this);
   }
}
