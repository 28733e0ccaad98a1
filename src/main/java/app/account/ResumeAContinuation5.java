/*
 * Keeps the locals of StreamResolver.prepareStreams across suspension: a list, two strings, two
 * Integers and XuiCredentials. Resuming records the result, flags label and calls prepareStreams
 * again with this frame.
 */
package app.account;

import java.util.List;

public final class ResumeAContinuation5 extends be.c_2 {
   public List L$0;
   public String L$1;
   public String L$2;
   public Integer L$3;
   public Integer L$4;
   public XuiCredentials L$5;
   public Object result;
   public final StreamResolver owner;
   public int label;

   public ResumeAContinuation5(StreamResolver owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.prepareStreams(null, null, null, null, null, this);
   }
}
