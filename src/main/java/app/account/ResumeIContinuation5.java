/*
 * Saves the locals of StreamResolver.fetchStreams across suspension: two strings, two Integers,
 * two StreamResolver references and an int. Resuming records the result, sets label's top bit and
 * re-enters fetchStreams.
 */
package app.account;

public final class ResumeIContinuation5 extends be.c_2 {
   public String L$0;
   public String L$1;
   public Integer L$2;
   public Integer L$3;
   public StreamResolver L$4;
   public StreamResolver L$5;
   public int I$0;
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeIContinuation5(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchStreams(null, null, null, null, this);
   }
}
