/*
 * Stands in for the Compose runtime's top-level functions that the compiled code calls under one
 * shortened class: updateChangedFlags, the node Updater (set/reconcile), mutableStateOf,
 * derivedStateOf, snapshotFlow, CompositionLocalProvider, LaunchedEffect, DisposableEffect,
 * rememberUpdatedState, createCompositionCoroutineScope and the frame clock of a coroutine
 * context. Each hands on to androidx.compose.runtime (EffectsKt, SnapshotStateKt, ...).
 */
package b1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class v_2 {
    private v_2() {}

    /** updateChangedFlags */
    public static int K(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block): applies block to the current node when value is new. */
    public static void H(Composer composer, Object value, Function2 block) {
        if (value instanceof s1_2) value = ((s1_2) value).map;
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) */
    public static void y(Composer composer, int hash, Function2 block) {
        H(composer, hash, block);
    }

    /** Updater.reconcile(block): runs block on the current node on each composition. */
    public static void D(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }

    /** mutableStateOf(value) (structural equality) */
    public static m1_2 B(Object value) {
        return new m1_2(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** derivedStateOf(calculation) */
    public static j0_2 u(Function0 calculation) {
        return new StateRef(SnapshotStateKt.derivedStateOf(calculation));
    }

    /** snapshotFlow(block) */
    public static Flow I(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(app.slots.ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value.value, content, composer, changed);
    }

    /** CompositionLocalProvider(values, content) */
    public static void b(app.slots.ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        ProvidedValue[] real = new ProvidedValue[values.length];
        for (int i = 0; i < values.length; i++) real[i] = values[i].value;
        CompositionLocalKt.CompositionLocalProvider(real, content, composer, changed);
    }

    /** DisposableEffect(key1, effect): effect gets the scope as b1.m0_2. */
    public static void e(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, new DisposableEffectBlock(effect), composer, 0);
    }

    /** LaunchedEffect(key1, block) */
    public static void g(Composer composer, Object key1, Function2 block) {
        EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void i(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block) */
    public static void h(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer) (rememberCoroutineScope's value) */
    public static CoroutineScope r(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberUpdatedState(value) */
    public static f3_2 F(Object value, Composer composer) {
        return f3_2.of(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** The frame clock of a coroutine context (MonotonicFrameClock). */
    public static FrameClock x(CoroutineContext context) {
        return new FrameClock(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }
}
