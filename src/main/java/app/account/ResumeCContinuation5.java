/*
 * Frame for StreamResolver.loadChannelNames with one int, one long and one rh.a_2 saved between
 * steps; on resume it flags label and calls loadChannelNames with itself.
 */
package app.account;

public final class ResumeCContinuation5 extends be.c_2 {
   public int I$0;
   public long J$0;
   public rh.a_2 L$0;
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeCContinuation5(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadChannelNames(this);
   }
}
