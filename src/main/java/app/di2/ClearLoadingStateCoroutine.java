/*
 * Suspend lambda that sets loadingState to false unless isActive is true and forceReset is false.
 * It never suspends, so every run completes in one step.
 */
package app.di2;

import app.slots.d1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearLoadingStateCoroutine extends SuspendLambda implements Function2 {

  public final boolean isActive;

  public final boolean forceReset;

  public final d1_2 loadingState;

  public ClearLoadingStateCoroutine(boolean isActive, boolean forceReset, d1_2 loadingState, Continuation completion) {
    super(2, completion);
    this.isActive = isActive;
    this.forceReset = forceReset;
    this.loadingState = loadingState;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // A fresh copy is made through create for each call and run to completion immediately. Unit is
    // always returned.
    ClearLoadingStateCoroutine clearLoadingStateCoroutine = (ClearLoadingStateCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
    Unit unit2 = Unit.INSTANCE;
    clearLoadingStateCoroutine.invokeSuspend(unit2);
    return unit2;
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    sb.f_2.A(p0);
    // Truth table: isActive false clears the state. forceReset true clears it even when active.
    // Only isActive true with forceReset false leaves it untouched.
    if (!isActive || forceReset) {
      b1.g0_2 localState = SidebarKt.localState;
      this.loadingState.setValue(false);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> arg2) {
    // The copy keeps the same three captured values and takes only the new completion.
    return new ClearLoadingStateCoroutine(this.isActive, this.forceReset, this.loadingState, arg2);
  }
}
