/*
 * A no-argument action for a TaskViewModel whose behaviour depends on `variant`. Variant 0 cancels
 * the model's running job, if one exists, and then resets its state flow. Any other variant starts
 * a new SuspendTask2 in the model's viewModelScope. Both always return Unit.
 */
package app.settings2;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
import app.coroutines.Job;
import app.detail.SuspendTask2;
import app.flow.StateFlowImpl;
import app.functions.Function0;
import result.Unit;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final TaskViewModel viewModel;

    public ResetStateAction(TaskViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                TaskViewModel taskViewModel = this.viewModel;
                Job job = taskViewModel.job;
                // When no job has been started, the job is null, and then only the state update
                // below runs.
                if (job != null) {
                    job.cancel(null);
                }
                StateFlowImpl state = taskViewModel.state;
                // The job is cancelled first, so the reset is not followed by further work from
                // that job.
                state.updateState(null, SettingsKeys.INSTANCE);
                break;
            default:
                // The new task receives the view model and the tag 23. It is launched in the view
                // model's scope, so it stops when that scope is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SuspendTask2(23, this.viewModel, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
