/*
 * Frame for StreamResolver.lookupChannelName keeping one String in L$0 between steps; resuming
 * stores the result, flags label and re-enters the method.
 */
package app.account;

public final class ResumeBContinuation5 extends be.c_2 {
   public String L$0;
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeBContinuation5(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.lookupChannelName(null, this);
   }
}
