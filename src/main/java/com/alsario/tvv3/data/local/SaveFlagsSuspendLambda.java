/*
 * A two-argument suspend lambda that writes the boolean enabled into the object it receives as
 * scope. The key comes from LocalLibraryRepository and is chosen by kind. invoke builds a fresh
 * copy through create, which binds the scope and keeps owner, enabled and kind, then runs the
 * copy's body once. Because the body never suspends, invoke always ends with Unit. The kind-to-key
 * mapping does not follow the key names' order. For example, kind 1 writes thirdFlagKey, kind 5
 * writes thirteenthFlagKey, and kind 12 writes seventhFlagKey. Always check the table in
 * invokeSuspend rather than guessing from a key's position.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import be.SuspendLambda;
import ke.Function2;
import result.Unit;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.SuspendLambda
final public class SaveFlagsSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Bound only on copies made by create. The body casts it to p4.b_2, so the body must run on a
     * copy produced by create, never on an instance whose scope is unset.
     */
    public Object scope;
    /**
     * Selects which flag key the body writes. Valid distinct values are 0 to 12; anything else is
     * normalised to 12 when create copies the lambda.
     */
    public final int kind;
    public final LocalLibraryRepository owner;
    /**
     * The value written under the chosen key. It is captured at construction and copied unchanged
     * into every instance create makes.
     */
    public final boolean enabled;

    public SaveFlagsSuspendLambda(LocalLibraryRepository owner, boolean enabled, Continuation continuation, final int kind) {
        // The arity of 2 matches the (scope, continuation) pair that invoke accepts.
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation) {
        switch (this.kind) {
            case 0: {
                // Every call gets a new instance so concurrent or repeated writes never share one
                // scope. The copy keeps the same kind, so it writes the same key.
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 0);
                saveFlagsSuspendLambda.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda;
            }
            case 1: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda2 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 1);
                saveFlagsSuspendLambda2.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda2;
            }
            case 2: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda3 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 2);
                saveFlagsSuspendLambda3.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda3;
            }
            case 3: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda4 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 3);
                saveFlagsSuspendLambda4.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda4;
            }
            case 4: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda5 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 4);
                saveFlagsSuspendLambda5.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda5;
            }
            case 5: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda6 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 5);
                saveFlagsSuspendLambda6.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda6;
            }
            case 6: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda7 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 6);
                saveFlagsSuspendLambda7.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda7;
            }
            case 7: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda8 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 7);
                saveFlagsSuspendLambda8.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda8;
            }
            case 8: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda9 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 8);
                saveFlagsSuspendLambda9.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda9;
            }
            case 9: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda10 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 9);
                saveFlagsSuspendLambda10.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda10;
            }
            case 10: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda11 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 10);
                saveFlagsSuspendLambda11.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda11;
            }
            case 11: {
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda12 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 11);
                saveFlagsSuspendLambda12.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda12;
            }
            default: {
                // The default case covers any kind outside 0 to 11. The copy is given kind 12
                // explicitly, so, for instance, a lambda with kind 20 or -1 yields a copy with
                // kind 12 that writes seventhFlagKey.
                final SaveFlagsSuspendLambda saveFlagsSuspendLambda13 = new SaveFlagsSuspendLambda(this.owner, this.enabled, continuation, 12);
                saveFlagsSuspendLambda13.scope = scope;
                return (Continuation<Unit>)saveFlagsSuspendLambda13;
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        switch (this.kind) {
            case 0: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((SaveFlagsSuspendLambda)this.create((p4.b_2)scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.kind) {
            case 0: {
                final p4.b_2 preferenceEditor = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 0 writes firstFlagKey, the one case where kind and name line up in order.
                preferenceEditor.e(repository.firstFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                final p4.b_2 preferenceEditor2 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 1 writes thirdFlagKey, not the second key; the second key belongs to kind
                // 2.
                preferenceEditor2.e(repository.thirdFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                final p4.b_2 preferenceEditor3 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 2 writes secondFlagKey, so kinds 1 and 2 are swapped relative to the key
                // names.
                preferenceEditor3.e(repository.secondFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                final p4.b_2 preferenceEditor4 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 3 writes fourthFlagKey.
                preferenceEditor4.e(repository.fourthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                final p4.b_2 preferenceEditor5 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 4 writes fifthFlagKey; from here the mapping departs from the name order
                // again.
                preferenceEditor5.e(repository.fifthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                final p4.b_2 preferenceEditor6 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 5 writes thirteenthFlagKey. For example, a lambda built with kind 5 is
                // copied by create with kind 5 and ends here.
                preferenceEditor6.e(repository.thirteenthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 6: {
                final p4.b_2 preferenceEditor7 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 6 writes eighthFlagKey.
                preferenceEditor7.e(repository.eighthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 7: {
                final p4.b_2 preferenceEditor8 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 7 writes sixthFlagKey.
                preferenceEditor8.e(repository.sixthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 8: {
                final p4.b_2 preferenceEditor9 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 8 writes eleventhFlagKey.
                preferenceEditor9.e(repository.eleventhFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                final p4.b_2 preferenceEditor10 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 9 writes twelfthFlagKey.
                preferenceEditor10.e(repository.twelfthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 10: {
                final p4.b_2 preferenceEditor11 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 10 writes tenthFlagKey.
                preferenceEditor11.e(repository.tenthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            case 11: {
                final p4.b_2 preferenceEditor12 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 11 writes ninthFlagKey.
                preferenceEditor12.e(repository.ninthFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                final p4.b_2 preferenceEditor13 = (p4.b_2)this.scope;
                final LocalLibraryRepository repository = this.owner;
                CoroutineSingletons coroutine_SUSPENDED13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                sb.f_2.A(result);
                // Kind 12, and any out-of-range kind normalised to 12 by create, writes
                // seventhFlagKey. Adding a new kind therefore needs a new case here and in create,
                // or it will silently overwrite this key.
                preferenceEditor13.e(repository.seventhFlagKey, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
