/*
 * Callback that first dispatches a fixed action to a ProfileModel and then runs a follow-up
 * callback. The store update is therefore always issued before the follow-up runs.
 */
package app.stream2;

public final class StoreDispatchThenAction implements ke.a_2 {
    public final ke.a_2 then;
    public final ProfileModel store;
    public final int index;

    public StoreDispatchThenAction(ProfileModel profileModel, ke.a_2 function0, int i) {
        this.index = i;
        this.store = profileModel;
        this.then = function0;
    }

    @Override
    public final Object invoke() {
        // Index 0 dispatches SetError and 1 dispatches ResetStatus; every other index dispatches
        // SetLoadingTrue. The follow-up runs in each branch and its return value is discarded.
        switch (this.index) {
            case 0:
                SetError setError = SetError.INSTANCE;
                this.store.dispatch(setError);
                this.then.invoke();
                return vd.r_2.a;
            case 1:
                ResetStatus resetStatus = ResetStatus.INSTANCE;
                this.store.dispatch(resetStatus);
                this.then.invoke();
                return vd.r_2.a;
            default:
                SetLoadingTrue setLoadingTrue = SetLoadingTrue.INSTANCE;
                this.store.dispatch(setLoadingTrue);
                this.then.invoke();
                return vd.r_2.a;
        }
    }
}
