/*
 * Zero-argument action over a PlayerViewModel and a state holder, with the branch chosen by mode.
 * Mode 0 toggles subtitles by sending the event that is the opposite of the current
 * subtitlesHidden value. Any other mode resets the view model and then stores TRUE in the holder.
 */
package app.player2;

public final class FlagToggleAction implements ke.a_2 {
    public final int mode;
    public final PlayerViewModel events;
    public final b1.d1_2 flagState;

    public FlagToggleAction(PlayerViewModel playerViewModel, b1.d1_2 mutableState, int i) {
        this.mode = i;
        this.events = playerViewModel;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    // In mode 0 the holder must contain a PlayerUiState, because its value is
                    // cast. If subtitles are hidden the event enables them, otherwise it disables
                    // them.
                    boolean hidden = ((PlayerUiState) this.flagState.getValue()).subtitlesHidden;
                    PlayerViewModel events = this.events;
                    if (hidden) {
                        events.onEvent(EnableSubtitles.INSTANCE);
                    } else {
                        events.onEvent(DisableSubtitles.INSTANCE);
                    }
                    return vd.r_2.a;
                }
            default:
                {
                    // The reset runs before TRUE is written. In this mode the same holder is
                    // written with a Boolean, not a PlayerUiState.
                    this.events.resetState();
                    Boolean value = Boolean.TRUE;
                    this.flagState.setValue(value);
                    return vd.r_2.a;
                }
        }
    }
}
