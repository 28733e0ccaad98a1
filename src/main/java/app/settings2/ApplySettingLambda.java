/*
 * Coroutine body that writes one appearance choice into SettingsViewModel2's _flow: mode 0 treats
 * its argument as an AppTheme, and any other mode treats it as an AppFont. invoke gets a fresh
 * instance from create, which stores the argument in L$0, and then runs invokeSuspend at once. The
 * body never suspends and always ends with Unit. The update is a compare-and-set retry loop, so
 * concurrent writers to _flow do not lose each other's changes.
 */
package app.settings2;

import com.alsario.tvv3.domain.model.AppFont;
import com.alsario.tvv3.domain.model.AppTheme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

// Mode 0 applies a selected theme, any other mode a selected font, to the settings UI state.
public final class ApplySettingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument captured by create, read back in invokeSuspend and cast according to mode.
     */
    public Object L$0;
    public final int mode;
    public final SettingsViewModel2 viewModel;

    public ApplySettingLambda(SettingsViewModel2 viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0: {
                // Each call gets a new instance, so L$0 belongs to a single invocation; every
                // non-zero mode is normalised to 1 here.
                ApplySettingLambda applySettingLambda = new ApplySettingLambda(this.viewModel, completion, 0);
                applySettingLambda.L$0 = value;
                return applySettingLambda;
            }
            default: {
                ApplySettingLambda applySettingLambda = new ApplySettingLambda(this.viewModel, completion, 1);
                applySettingLambda.L$0 = value;
                return applySettingLambda;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ApplySettingLambda applySettingLambda = (ApplySettingLambda) create((AppTheme) obj, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                // The value returned by invokeSuspend is discarded; Unit is returned because the
                // body completes without suspending.
                applySettingLambda.invokeSuspend(result);
                return result;
            }
            default: {
                ApplySettingLambda applySettingLambda = (ApplySettingLambda) create((AppFont) obj, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                applySettingLambda.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        SettingsViewModel2 viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                AppTheme appTheme = (AppTheme) this.L$0;
                // Rethrows if the resumed value carries a failure, before any state is touched.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = viewModel._flow;
                Object obj2;
                UiState it;
                // Reads, derives and retries until no other writer has changed _flow between
                // getValue and compareAndSet.
                do {
                    obj2 = mutableStateFlow.getValue();
                    it = (UiState) obj2;
                    // When the theme already matches, the current object goes to compareAndSet
                    // unchanged and no new state is built.
                    if (it.theme != appTheme) {
                        // Mask 126 sets every low bit except bit 0, so only the first slot, where
                        // the theme is passed, is applied.
                        it = UiState.copy$default(it, appTheme, null, null, null, null, 126);
                    }
                } while (!mutableStateFlow.compareAndSet(obj2, it));
                return result;
            }
            default: {
                AppFont appFont = (AppFont) this.L$0;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = viewModel._flow;
                Object obj2;
                UiState it;
                do {
                    obj2 = mutableStateFlow.getValue();
                    it = (UiState) obj2;
                    if (it.font != appFont) {
                        // Mask 123 leaves only bit 2 clear, which matches the third slot, where
                        // the font is passed.
                        it = UiState.copy$default(it, null, null, appFont, null, null, 123);
                    }
                } while (!mutableStateFlow.compareAndSet(obj2, it));
                return result;
            }
        }
    }
}
