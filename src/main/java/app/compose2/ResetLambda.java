/*
 * Bundles four actions on a DeviceLinkViewModel and a shared isLoading flag into one Function0,
 * choosing the action by mode. Depending on the mode, a branch either hands a new
 * AccountSettingsLoader to b0_2.z with the scope from o0_2.h, or resets deviceLinkState to a new
 * ForgotPasswordUiState, or calls refreshAccount. Every branch writes isLoading.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.o0_2;

import app.account.AccountSettingsLoader;
import app.account.DeviceLinkViewModel;
import app.account.ForgotPasswordUiState;

import app.coroutines.b0_2;

import kh.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ResetLambda implements Function0 {
    public final DeviceLinkViewModel viewModel;
    public final MutableState isLoading;
    public final int mode;

    public ResetLambda(DeviceLinkViewModel viewModel, MutableState isLoading, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 clears isLoading before the loader is handed to b0_2.z.
                this.isLoading.setValue(false);
                DeviceLinkViewModel vm = this.viewModel;
                CoroutineScope scope = o0_2.h(vm);
                b0_2.z(scope, null, null, new AccountSettingsLoader(vm, null, 1), 3);
                break;
            // Modes 1 and 2 both reset deviceLinkState to a ForgotPasswordUiState built from
            // (null, null, 7). Mode 1 then sets isLoading to true, while mode 2 sets it to false
            // before the reset.
            case 1:
                e1_2 stateFlow = this.viewModel.deviceLinkState;
                ForgotPasswordUiState defaultState = new ForgotPasswordUiState(null, null, 7);
                // getClass forces a NullPointerException here if deviceLinkState is null, before k
                // is called.
                stateFlow.getClass();
                stateFlow.k(null, defaultState);
                this.isLoading.setValue(true);
                break;
            case 2:
                this.isLoading.setValue(false);
                e1_2 stateFlow2 = this.viewModel.deviceLinkState;
                ForgotPasswordUiState defaultState2 = new ForgotPasswordUiState(null, null, 7);
                stateFlow2.getClass();
                stateFlow2.k(null, defaultState2);
                break;
            default:
                // Any mode other than 0, 1 or 2, for example 3, clears isLoading and then calls
                // refreshAccount.
                this.isLoading.setValue(false);
                this.viewModel.refreshAccount();
                break;
        }
        return Unit.INSTANCE;
    }
}
