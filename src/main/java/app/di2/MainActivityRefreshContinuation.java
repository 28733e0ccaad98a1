/*
 * Continuation for MainActivity.loadCategories. On resume it stores the incoming result, sets the
 * sign bit of stateFlags and calls loadCategories again with null arguments and itself. Its other
 * public fields are not touched here.
 */
package app.di2;

import com.alsario.tvv3.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityRefreshContinuation extends ContinuationImpl {

  public a0.u_2 uiState;

  public int page;

  public int index;

  public int size;

  public int total;

  public Object result;

  public int stateFlags;

  public MainActivity activity;

  public MainActivityRefreshContinuation(Continuation p0) {
    super(p0);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    this.result = p0;
    this.stateFlags |= Integer.MIN_VALUE;
    return MainActivity.loadCategories(null, null, this);
  }
}
