/*
 * Continuation for the captured TransformCollector. On resume it stores the value, sets the top
 * bit of collectState and calls collector.emit again with a null value and itself.
 */
package app.di2;

import app.detail.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

  public final TransformCollector collector;

  public Object value;

  public int collectState;

  public EmitContinuation(TransformCollector collector, Continuation p1) {
    super(p1);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    this.value = p0;
    this.collectState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
