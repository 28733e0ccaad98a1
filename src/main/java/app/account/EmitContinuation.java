/*
 * Frame for TransformCollector.emit, built from a zd.c_2 completion; resuming saves the result,
 * sets label's top bit and calls emit again with this frame.
 */
package app.account;

public final class EmitContinuation extends be.c_2 {
   public Object result;
   public int label;
   public final TransformCollector owner;

   public EmitContinuation(TransformCollector owner, zd.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
