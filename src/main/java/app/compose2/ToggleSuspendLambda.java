/*
 * A coroutine body that starts or stops depending on the isPlaying flag. It keeps the shared
 * isStarted, isPending and isShown MutableState flags in step with calls on player, controller,
 * callback and host. create copies every captured reference into a fresh instance bound to the new
 * continuation. invoke builds that instance and runs invokeSuspend once, synchronously.
 * invokeSuspend always returns Unit and never the suspended marker, so each run finishes in one
 * pass.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.lambda2.j2_2;
import app.lambda2.m1_2;

import app.broadcast.f_2;

import u1.l_2;
import u1.o_2;
import u1.x;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final x player;
    public final j2_2 callback;
    public final x controller;
    public final l_2 host;
    public final MutableState isPlaying;
    public final MutableState isStarted;
    public final MutableState isPending;
    public final MutableState isShown;

    public ToggleSuspendLambda(x player, j2_2 callback, x controller, l_2 host, MutableState isPlaying, MutableState isStarted, MutableState isPending, MutableState isShown, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.callback = callback;
        this.controller = controller;
        this.host = host;
        this.isPlaying = isPlaying;
        this.isStarted = isStarted;
        this.isPending = isPending;
        this.isShown = isShown;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState mutableState = this.isPending;
        MutableState mutableState2 = this.isShown;
        return new ToggleSuspendLambda(this.player, this.callback, this.controller, this.host, this.isPlaying, this.isStarted, mutableState, mutableState2, completion);
    }

    /**
     * The scope argument is only cast and handed to create. The result of invokeSuspend is
     * discarded and Unit is returned.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ToggleSuspendLambda toggleLambda = (ToggleSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        toggleLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        f_2.A(result);
        // The start branch sets isStarted, calls player.a, then calls callback.b if a callback
        // exists. isPlaying itself is never written here, so it stays in charge of which branch
        // runs.
        if (((Boolean) this.isPlaying.getValue()).booleanValue()) {
            this.isStarted.setValue(true);
            x sharedRequester = x.b;
            this.player.a();
            j2_2 callback = this.callback;
            if (callback != null) {
                ((m1_2) callback).b();
            }
        } else if (((Boolean) this.isStarted.getValue()).booleanValue()) {
            // Stopping requires isStarted to be true and clears it first. A second run with
            // isPlaying still false therefore does nothing, and callback.a fires once per start.
            this.isStarted.setValue(false);
            j2_2 callback = this.callback;
            if (callback != null) {
                ((m1_2) callback).a();
            }
            // A set isPending absorbs exactly one stop: it is cleared and controller.a is skipped.
            // Otherwise controller.a runs, and if isShown was true it is cleared and host.h(6,
            // true) is called.
            if (((Boolean) this.isPending.getValue()).booleanValue()) {
                this.isPending.setValue(false);
            } else {
                x sharedRequester = x.b;
                this.controller.a();
                if (((Boolean) this.isShown.getValue()).booleanValue()) {
                    this.isShown.setValue(false);
                    ((o_2) this.host).h(6, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
