/*
 * Ten one-shot coroutine bodies share one class, and `variant` selects which screen section each
 * watches. When run, a body reads two Compose states once. It calls `navigator.close()` only when
 * `immersive` is false and `section` is the variant's constant. `create` copies the shared states
 * into a new instance, and `invoke` runs that instance straight away. Nothing repeats on its own,
 * so each check happens once per launch.
 */
package app.settings2;

import app.broadcast.ResultKt;
import app.continuation.Continuation;
import app.coroutines.CoroutineScope;
import app.focus.Closeable2;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.slots.MutableState;
import app.suspend.SuspendLambda;
import result.Unit;

public final class LayoutChangeCollector extends SuspendLambda implements Function2 {
    /**
     * Variants 0 to 5 match CatalogRequest HOME_LAYOUT, HOME_CONTENT, DETAIL_PAGE, LIVE_TV,
     * FOCUSED_POSTER and POSTER_CARD_STYLE. Variants 6 to 8 match PlayerFactory GENERAL,
     * STREAM_SELECTION and AUDIO_TRAILER. Any other value matches SUBTITLES.
     */
    public final int variant;
    /**
     * Its value is cast to Boolean and unboxed, so it must hold a non-null Boolean. While it is
     * true, no variant closes the navigator.
     */
    public final MutableState immersive;
    /**
     * Only `close()` is called on it, at most once per run.
     */
    public final Closeable2 navigator;
    /**
     * This is compared by reference with a single constant, so only that exact instance triggers a
     * close.
     */
    public final MutableState section;

    /**
     * The three state holders are shared as-is with every copy that `create` makes.
     */
    public LayoutChangeCollector(Closeable2 navigator, MutableState immersive, MutableState section, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.navigator = navigator;
        this.immersive = immersive;
        this.section = section;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and only the variant and the stored states move to the
        // new instance. A negative variant or one above 8 becomes 9.
        switch (this.variant) {
            case 0:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 0);
            case 1:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 1);
            case 2:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 2);
            case 3:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 3);
            case 4:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 4);
            case 5:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 5);
            case 6:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 6);
            case 7:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 7);
            case 8:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 8);
            default:
                return new LayoutChangeCollector(this.navigator, this.immersive, this.section, completion, 9);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but only passed to `create`, which drops it. The cast still throws if
        // the caller passes something other than a CoroutineScope.
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((LayoutChangeCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows a failure the coroutine was resumed with before any state is read.
                ResultKt.throwOnFailure(obj);
                // The immersive flag is checked before the section. For variant 3 with
                // immersive=false and section=LIVE_TV, the navigator closes. With immersive=true,
                // or with section=DETAIL_PAGE, nothing happens.
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.HOME_LAYOUT) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Object coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.HOME_CONTENT) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Object coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.DETAIL_PAGE) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Object coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.LIVE_TV) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Object coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.FOCUSED_POSTER) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Object coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == CatalogRequest.POSTER_CARD_STYLE) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Object coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    // From variant 6 on, the section is compared against PlayerFactory constants
                    // rather than CatalogRequest ones.
                    if (this.section.getValue() == PlayerFactory.GENERAL) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Object coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == PlayerFactory.STREAM_SELECTION) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Object coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == PlayerFactory.AUDIO_TRAILER) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
            // The default branch handles variant 9 and any out-of-range variant, since `create`
            // maps those to 9 as well.
            default:
                Object coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (!((Boolean) this.immersive.getValue()).booleanValue()) {
                    if (this.section.getValue() == PlayerFactory.SUBTITLES) {
                        Closeable2 defaultNavigator = Closeable2.DEFAULT;
                        this.navigator.close();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
