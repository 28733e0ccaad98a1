/*
 * A two-argument suspend lambda that writes value into the object it receives as scope, under one
 * of ProfileLockStore's string keys. Kind 0 writes secondStringKey and every other kind writes
 * firstStringKey. invoke first makes a fresh copy through create, which binds the scope, and then
 * runs the copy's body once. The body never suspends, so every call finishes with Unit.
 */
package com.alsario.tvv3.data.local;

import ae.CoroutineSingletons;
import be.SuspendLambda;
import ke.Function2;
import result.Unit;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.SuspendLambda
final public class SaveStringSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Set only on copies made by create. invokeSuspend casts it to p4.b_2, so the body must not
     * run on an instance whose scope was never bound.
     */
    public Object scope;
    public final int kind;
    public final ProfileLockStore owner;
    public final String value;

    /**
     * The arity of 2 passed to super matches the (scope, continuation) pair that invoke receives.
     */
    public SaveStringSuspendLambda(ProfileLockStore owner, final String value, Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation) {
        switch (this.kind) {
            case 0: {
                // Each call gets its own instance, so one write's scope never leaks into another.
                // Carrying owner, value and kind over keeps the copy writing the same key.
                final SaveStringSuspendLambda saveStringSuspendLambda = new SaveStringSuspendLambda(this.owner, this.value, continuation, 0);
                saveStringSuspendLambda.scope = scope;
                return (Continuation<Unit>)saveStringSuspendLambda;
            }
            default: {
                final SaveStringSuspendLambda saveStringSuspendLambda2 = new SaveStringSuspendLambda(this.owner, this.value, continuation, 1);
                saveStringSuspendLambda2.scope = scope;
                return (Continuation<Unit>)saveStringSuspendLambda2;
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        switch (this.kind) {
            case 0: {
                ((SaveStringSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((SaveStringSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.kind) {
            case 0: {
                final p4.b_2 preferenceEditor = (p4.b_2)this.scope;
                final ProfileLockStore store = this.owner;
                CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 0 writes secondStringKey; the kind order is the reverse of the key names.
                preferenceEditor.e(store.secondStringKey, this.value);
                return Unit.INSTANCE;
            }
            default: {
                final p4.b_2 preferenceEditor2 = (p4.b_2)this.scope;
                final ProfileLockStore store = this.owner;
                CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 1, and any other kind, writes firstStringKey. Check this mapping before
                // adding a new kind, since unknown kinds fall through to this branch.
                preferenceEditor2.e(store.firstStringKey, this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
