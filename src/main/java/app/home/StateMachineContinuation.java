/*
 * Continuation frame for HomeViewModel.load. Each resumption stores the result, sets the sign bit
 * of label, and calls load again with this frame. Load's return value is returned unchanged.
 */
package app.home;

public final class StateMachineContinuation extends be.c_2 {
   public Object result;
   public int label;
   public final HomeViewModel viewModel;

   public StateMachineContinuation(HomeViewModel viewModel, be.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HomeViewModel.load(this.viewModel, this);
   }
}
