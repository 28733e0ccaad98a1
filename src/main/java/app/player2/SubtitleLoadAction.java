/*
 * Action on a StreamViewModel. Kind 0 returns the current token from authStore. Any other kind
 * returns vd.r_2.a and calls fetchToken when that token is null or bh.l_2.I0 returns true for it.
 */
package app.player2;

public final class SubtitleLoadAction implements ke.a_2 {
    public final int kind;
    public final StreamViewModel owner;

    public SubtitleLoadAction(StreamViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object returning = vd.r_2.a;
        switch(kind) {
            case 0:
                returning = this.owner.authStore.state.token;
                break;
            default:
                StreamViewModel viewModel = owner;
                String token = viewModel.authStore.state.token;
                if(token == null || bh.l_2.I0(token)) {
                    viewModel.fetchToken();
                }
        }
        return returning;
    }
}
