/*
 * Zero-argument callback that rewrites the KioskGateState held in the view model's filter flow,
 * picking one of two copy$default calls by the variant fixed at construction. Each attempt builds
 * the replacement from the value just read, so fields that copy$default keeps come from the latest
 * state.
 */
package app.settings2;

public final class UpdateStateFlagsAction implements ke.a_2 {
    public final int variant;
    public final KioskViewModel viewModel;

    public UpdateStateFlagsAction(KioskViewModel kioskViewModel, int variant) {
        this.variant = variant;
        this.viewModel = kioskViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                kh.e1_2 mutableStateFlow = this.viewModel.filter;
                Object value;
                // Retry the compare-and-set until no concurrent update gets in between
                while (!mutableStateFlow.i(value = mutableStateFlow.getValue(), KioskGateState.copy$default((KioskGateState) value, false, false, false, false, false, 19))) {
                }
                return vd.r_2.a;
            }
            // Every variant other than 0 lands here; it differs from case 0 only in the last
            // copy$default argument, 23 instead of 19.
            default: {
                kh.e1_2 mutableStateFlow2 = this.viewModel.filter;
                Object value2;
                while (!mutableStateFlow2.i(value2 = mutableStateFlow2.getValue(), KioskGateState.copy$default((KioskGateState) value2, false, false, false, false, false, 23))) {
                }
                return vd.r_2.a;
            }
        }
    }
}
