/*
 * Keeps the locals of StreamResolver.findBestStream: four strings, a StreamResolver reference and
 * two ints. findBestStream takes the frame first, so resuming calls it with this leading the
 * argument list.
 */
package app.account;

public final class ResumeLoadContinuation extends be.c_2 {
   public String L$0;
   public String L$1;
   public StreamResolver L$2;
   public String L$3;
   public String L$4;
   public int I$0;
   public int I$1;
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeLoadContinuation(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.findBestStream(this, null, null, null, null, null);
   }
}
