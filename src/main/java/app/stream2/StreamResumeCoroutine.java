/*
 * Coroutine body that runs once a stream has been chosen: it either hands the playback info to an
 * external loader or starts playback in place. Both constructors fill the same fields and differ
 * only in the index they set. Index 0 reads a pending Stream from the state and resolves it
 * through the store, while index 1 reads playback info that is already resolved. create copies
 * every captured field into a fresh instance bound to a new continuation, keeping the branch, and
 * invoke runs create and then invokeSuspend in one step. The body contains no suspension point, so
 * it finishes in a single pass.
 */
package app.stream2;

import android.content.Context;

import app.stream.StreamHelpers;

import com.alsario.tvv3.domain.model.Stream;

public final class StreamResumeCoroutine extends be.j implements ke.n_2 {
    public final Context context;
    public final ke.k_2 onLoad;
    public final ke.k_2 onResult;
    public final b1.d1_2 pending;
    public final b1.d1_2 selection;
    public final b1.d1_2 state;
    public final ProfileModel store;
    public final b1.d1_2 loading;
    public final b1.f3_2 resultFlow;
    public final int index;

    /**
     * Index-0 constructor. The store comes first in its parameter list, and that ordering alone
     * tells the two overloads apart.
     */
    public StreamResumeCoroutine(ProfileModel profileModel, b1.d1_2 state, ke.k_2 function1, b1.d1_2 mutableState, ke.k_2 function12, b1.f3_2 state2, Context context, b1.d1_2 mutableState2, b1.d1_2 mutableState3, zd.c_2 continuation) {
        super(2, continuation);
        this.index = 0;
        this.store = profileModel;
        this.state = state;
        this.onLoad = function1;
        this.loading = mutableState;
        this.onResult = function12;
        this.resultFlow = state2;
        this.context = context;
        this.pending = mutableState2;
        this.selection = mutableState3;
    }

    /**
     * Index-1 constructor. It takes the same argument types with the state holder first, which
     * selects the second branch.
     */
    public StreamResumeCoroutine(b1.d1_2 state, ke.k_2 function1, ProfileModel profileModel, b1.d1_2 mutableState, ke.k_2 function12, b1.f3_2 state2, Context context, b1.d1_2 mutableState2, b1.d1_2 mutableState3, zd.c_2 continuation) {
        super(2, continuation);
        this.index = 1;
        this.state = state;
        this.onLoad = function1;
        this.store = profileModel;
        this.loading = mutableState;
        this.onResult = function12;
        this.resultFlow = state2;
        this.context = context;
        this.pending = mutableState2;
        this.selection = mutableState3;
    }

    @Override
    public final zd.c_2 create(Object obj, zd.c_2 continuation) {
        // Each branch calls the constructor with the matching parameter order, so the copy keeps
        // this instance's index. Swapping the orders would flip the branch.
        switch (this.index) {
            case 0:
                b1.d1_2 mutableState = this.pending;
                b1.d1_2 mutableState2 = this.selection;
                return new StreamResumeCoroutine(this.store, this.state, this.onLoad, this.loading, this.onResult, this.resultFlow, this.context, mutableState, mutableState2, continuation);
            default:
                b1.d1_2 mutableState3 = this.pending;
                b1.d1_2 mutableState4 = this.selection;
                return new StreamResumeCoroutine(this.state, this.onLoad, this.store, this.loading, this.onResult, this.resultFlow, this.context, mutableState3, mutableState4, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Starts the body directly with the unit value and always returns unit, whatever
                // the body does.
                StreamResumeCoroutine coroutine = (StreamResumeCoroutine) create((hh.z_2) obj, (zd.c_2) obj2);
                coroutine.invokeSuspend(vd.r_2.a);
                return vd.r_2.a;
            default:
                StreamResumeCoroutine coroutine2 = (StreamResumeCoroutine) create((hh.z_2) obj, (zd.c_2) obj2);
                coroutine2.invokeSuspend(vd.r_2.a);
                return vd.r_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                Object coroutineSingletons = ae.a_2.COROUTINE_SUSPENDED;
                sb.f_2.A(obj);
                // Nothing happens when no stream is pending. The state is read again below instead
                // of being cached, so each check sees the current value.
                Stream targetStream = ((SettingValue) this.state.getValue()).pendingStream;
                if (targetStream != null) {
                    // Playback info with a null url is dropped without any state change or
                    // dispatch.
                    StreamPlaybackInfo info = this.store.resolvePlayback(targetStream);
                    if (info.url != null) {
                        // When delegatePlayback is set, the info goes to onLoad, and neither the
                        // loading holder nor the store is touched.
                        if (((SettingValue) this.state.getValue()).delegatePlayback) {
                            this.onLoad.invoke(info);
                        } else {
                            // The loading holder is set to true before handleStreamClick, and
                            // SetLoadingFalse is dispatched to the store after it returns. This
                            // branch does not reset the holder itself.
                            this.loading.setValue(Boolean.TRUE);
                            StreamHelpers.handleStreamClick(this.onResult, this.resultFlow, this.context, this.pending, this.selection, info);
                            ProfileModel profileModel = this.store;
                            profileModel.dispatch(SetLoadingFalse.INSTANCE);
                        }
                    }
                }
                return vd.r_2.a;
            default:
                Object coroutineSingletons2 = ae.a_2.COROUTINE_SUSPENDED;
                sb.f_2.A(obj);
                // Branch 1 skips resolution and uses pendingPlayback as stored; a missing entry or
                // a null url makes it a no-op.
                StreamPlaybackInfo info2 = ((SettingValue) this.state.getValue()).pendingPlayback;
                if (info2 != null && info2.url != null) {
                    // Same split as branch 0: delegate to onLoad, or raise loading, play in place
                    // and then dispatch SetLoadingFalse.
                    if (((SettingValue) this.state.getValue()).delegatePlayback) {
                        this.onLoad.invoke(info2);
                    } else {
                        this.loading.setValue(Boolean.TRUE);
                        StreamHelpers.handleStreamClick(this.onResult, this.resultFlow, this.context, this.pending, this.selection, info2);
                        ProfileModel profileModel2 = this.store;
                        profileModel2.dispatch(SetLoadingFalse.INSTANCE);
                    }
                }
                return vd.r_2.a;
        }
    }
}
