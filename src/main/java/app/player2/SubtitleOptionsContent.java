/*
 * Composable lambda with three behaviours chosen by kind, built on untyped Object fields whose
 * meaning changes with the kind. Kind 0 renders PlaybackControls from the PlayerUiState duration
 * and position, with two actions built from the PlayerViewModel. Kind 1, set by the second
 * constructor, forwards to SourcesScreenKt.PlayerOverlay. Any other kind lays out a list through
 * s5.a_2.g using the catalog state and item content kept by the composer. Field names fit only
 * loosely, so read each case's casts to see what a field holds.
 */
package app.player2;

import java.util.List;
import java.util.Map;

public final class SubtitleOptionsContent implements ke.n_2 {
    public final int kind;
    public final Object state;
    public final Object title;
    public final Object onClick;
    public final Object onDismiss;
    public final Object items;
    public final ke.a_2 onSelect;
    public final vd.c_2 options;

    /**
     * This constructor leaves all typing to the casts in invoke, so the caller must pass objects
     * that match the chosen kind. A mismatch throws ClassCastException only when invoke runs.
     */
    public SubtitleOptionsContent(Object state, Object title, Object onClick, Object onDismiss, Object items, ke.a_2 onSelect, vd.c_2 options, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(kind) {
            case 0: {
                PlayerUiState uiState = (PlayerUiState) state;
                PlayerViewModel viewModel = (PlayerViewModel) title;
                u1.x firstFocus = (u1.x) onClick;
                u1.x secondFocus = (u1.x) onDismiss;
                u1.x thirdFocus = (u1.x) items;
                ke.a_2 optionsAction = (ke.a_2) options;
                b1.u_2 composerImpl = (b1.u_2) composer;
                int changedFlags = (Integer) changed;
                if (composerImpl.U(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Calling getClass on a null uiState throws NullPointerException before any
                    // field is read.
                    uiState.getClass();
                    long duration = uiState.duration;
                    long position = uiState.position;
                    boolean changedVm = composerImpl.h(viewModel);
                    Object o = composerImpl.R();
                    b1.h_2 empty = b1.o_2.a;
                    // ActionHandler(viewModel, 4) is built and passed to o0 only when h reports
                    // viewModel or R returns the b1.o_2.a marker. Otherwise the object returned by
                    // R is used as the seek callback.
                    if (changedVm || o == empty) {
                        o = new ActionHandler(viewModel, 4);
                        composerImpl.o0(o);
                    }
                    ke.k_2 onSeek = (ke.k_2) o;
                    boolean changedVm2 = composerImpl.h(viewModel);
                    Object o2 = composerImpl.R();
                    if (changedVm2 || o2 == empty) {
                        // The same check, with its own h and R calls, yields
                        // StreamClient(viewModel, 2) as the second action.
                        o2 = new StreamClient(viewModel, 2);
                        composerImpl.o0(o2);
                    }
                    PlayerComposablesKt.PlaybackControls(duration, position, onSeek, (ke.a_2) o2, firstFocus, secondFocus, thirdFocus, this.onSelect, optionsAction, composerImpl, 0, 0);
                } else {
                    composerImpl.X();
                }

                return vd.r_2.a;
            }
            case 1: {
                PlayerUiState uiState = (PlayerUiState)this.state;
                u1.x focusRequester = (u1.x)this.onClick;
                ke.a_2 optionsAction = (ke.a_2)this.options;
                ke.k_2 titleAction = (ke.k_2)this.title;
                ke.k_2 dismissAction = (ke.k_2)this.onDismiss;
                p1.r_2 modifier = (p1.r_2)this.items;
                b1.u_2 composerImpl = (b1.u_2)composer;
                // Kind 1 does not read the changed argument; it always passes b1.v_2.K(49).
                int changedFlags = b1.v_2.K(49);
                SourcesScreenKt.PlayerOverlay(uiState, focusRequester, this.onSelect, optionsAction, titleAction, dismissAction, modifier, composerImpl, changedFlags);
                return vd.r_2.a;
            }
            default: {
                c0.x catalogState = (c0.x)this.state;
                List actions = (List)title;
                String label = (String)this.onClick;
                ke.k_2 onActionClick = (ke.k_2)this.onDismiss;
                Map itemsByKey = (Map)items;
                ke.k_2 onToggle = (ke.k_2)this.options;
                b1.u_2 composerImpl = (b1.u_2)composer;
                int changedFlags = (Integer)changed;
                if(composerImpl.U(changedFlags & 1, (changedFlags & 3) != 2)) {
                    a0.g_2 arrangement = a0.i_2.g(4);
                    float edgePadding = 8;
                    a0.q1_2 padding = a0.c_2.f(0.0F, edgePadding, 0.0F, edgePadding, 5);
                    p1.r_2 modifier = a0.b2_2.i(p1.o_2.a, 0.0F, 720, 1);
                    // The item content is rebuilt only when f reports any of the six inputs
                    // (actions, label, onActionClick, itemsByKey, onSelect, onToggle) or R returns
                    // the b1.o_2.a marker. Because the inputs are joined with the
                    // non-short-circuit |, every f call runs even after one of them returns true.
                    boolean changedInputs = composerImpl.f(actions) | composerImpl.f(label) | composerImpl.f(onActionClick) | composerImpl.f(itemsByKey);
                    ke.a_2 onSelect = this.onSelect;
                    boolean changedAll = changedInputs | composerImpl.f(onSelect) | composerImpl.f(onToggle);
                    Object content = composerImpl.R();
                    if(changedAll || content == b1.o_2.a) {
                        // a0.s_2 receives the same six values in the same order, together with tag
                        // 3.
                        a0.s_2 listContent = new a0.s_2(actions, label, onActionClick, itemsByKey, onSelect, onToggle, 3);
                        composerImpl.o0(listContent);
                        content = listContent;
                    }
                    s5.a_2.g(modifier, catalogState, padding, arrangement, null, null, false, null, (ke.k_2)content, composerImpl, 24966, 488);
                } else {
                    composerImpl.X();
                }

                return vd.r_2.a;
            }
        }
    }

    /**
     * Only this constructor sets kind 1. It stores focusRequester in onClick and the modifier in
     * items, which is where case 1 reads them back.
     */
    public SubtitleOptionsContent(PlayerUiState state, u1.x focusRequester, ke.a_2 onSelect, ke.a_2 options, ke.k_2 title, ke.k_2 onDismiss, p1.r_2 items, int flags) {
        this.kind = 1;
        this.state = state;
        this.onClick = focusRequester;
        this.onSelect = onSelect;
        this.options = options;
        this.title = title;
        this.onDismiss = onDismiss;
        this.items = items;
    }
}
