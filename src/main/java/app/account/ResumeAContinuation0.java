/*
 * Frame for AuthInterceptor.refreshAccessToken, called statically with the owner passed in. Unlike
 * its peers it stores the resumed value in a field named value, next to saved strings and three
 * rh.c_2 references.
 */
package app.account;

public final class ResumeAContinuation0 extends be.c_2 {
   public String L$0;
   public Object L$1;
   public rh.c_2 L$2;
   public rh.c_2 L$3;
   public String L$4;
   public rh.c_2 L$5;
   public Object value;
   public final AuthInterceptor owner;
   public int label;

   public ResumeAContinuation0(AuthInterceptor owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      return AuthInterceptor.refreshAccessToken(this.owner, null, this);
   }
}
