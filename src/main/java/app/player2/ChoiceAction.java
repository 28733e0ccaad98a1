/*
 * Sends one fixed event to the PlayerViewModel when invoked. Mode 0 sends ShowTracks, mode 1 sends
 * CatalogRowBuilder, and any other value sends BrandingManager.
 */
package app.player2;

public final class ChoiceAction implements ke.a_2 {
    public final int mode;
    public final PlayerViewModel value;

    public ChoiceAction(final PlayerViewModel playerViewModel, final int i) {
        this.mode = i;
        this.value = playerViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object unit = vd.r_2.a;
        switch (i) {
            case 0:
                this.value.onEvent(ShowTracks.INSTANCE);
                break;
            case 1:
                this.value.onEvent(CatalogRowBuilder.INSTANCE);
                break;
            // Every mode except 0 and 1, negatives included, lands here.
            default:
                this.value.onEvent(BrandingManager.INSTANCE);
                break;
        }
        return unit;
    }
}
