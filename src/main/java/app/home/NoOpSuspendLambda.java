/*
 * Wraps a no-op step as a three-argument function. Each call builds a fresh instance with the same
 * mode and the given completion, then runs its step once with unit. All four modes behave the same
 * way.
 */
package app.home;

public final class NoOpSuspendLambda extends be.j implements ke.o_2 {
   public final int mode;

   public NoOpSuspendLambda(int arity, int mode, zd.c_2 completion) {
      super(arity, completion);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object first, Object second, Object completion) {
      switch(this.mode) {
      case 0: {
         NoOpSuspendLambda lambda = new NoOpSuspendLambda(3, 0, (zd.c_2)completion);
         Object unit = vd.r_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         NoOpSuspendLambda lambda = new NoOpSuspendLambda(3, 1, (zd.c_2)completion);
         Object unit = vd.r_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         NoOpSuspendLambda lambda = new NoOpSuspendLambda(3, 2, (zd.c_2)completion);
         Object unit = vd.r_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      default: {
         NoOpSuspendLambda lambda = new NoOpSuspendLambda(3, 3, (zd.c_2)completion);
         Object unit = vd.r_2.a;
         lambda.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      Object unit = vd.r_2.a;
      switch(mode) {
      case 0:
         // The incoming result is passed to sb.f_2.A before unit is returned, in every mode alike.
         sb.f_2.A(result);
         return unit;
      case 1:
         sb.f_2.A(result);
         return unit;
      case 2:
         sb.f_2.A(result);
         return unit;
      default:
         sb.f_2.A(result);
         return unit;
      }
   }
}
