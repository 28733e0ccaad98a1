/*
 * Keeps ContentRepository.loadSections' locals between steps: a HomeSection, two maps and two
 * rh.c_2 values. Resuming records the result, sets label's top bit and re-enters loadSections.
 */
package app.account;

import java.util.Map;

public final class ResumeAContinuation3 extends be.c_2 {
   public HomeSection L$0;
   public rh.c_2 L$1;
   public Map L$2;
   public Map L$3;
   public rh.c_2 L$4;
   public Object result;
   public final ContentRepository owner;
   public int label;

   public ResumeAContinuation3(ContentRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadSections(null, this);
   }
}
