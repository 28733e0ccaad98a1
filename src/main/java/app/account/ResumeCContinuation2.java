/*
 * Frame for AppRepository.getLanguages with two rh.c_2 values and an Object saved across
 * suspension; resuming records the result, flags label and calls getLanguages with itself.
 */
package app.account;

public final class ResumeCContinuation2 extends be.c_2 {
   public rh.c_2 L$0;
   public Object L$1;
   public rh.c_2 L$2;
   public Object result;
   public final AppRepository owner;
   public int label;

   public ResumeCContinuation2(AppRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getLanguages(this);
   }
}
