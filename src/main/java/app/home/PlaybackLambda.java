/*
 * Replays CatalogGridComposables.HeroBackdrop with seven captured values, starting with a
 * TokenLoadContinuation, when invoked with a composer and a changed value.
 */
package app.home;

public final class PlaybackLambda implements ke.n_2 {

    public final TokenLoadContinuation owner;
    public final long position;
    public final p1.r_2 player;
    public final int width;
    public final int height;
    public final ke.a_2 onStart;
    public final ke.a_2 onEnd;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        b1.u_2 composer = (b1.u_2) composerObject;
        ((Number) changedObject).intValue();
        // The changed value is only unboxed, so a non-Number throws; the int sent to HeroBackdrop
        // is always b1.v_2.K(196609).
        int changed = b1.v_2.K(196609);
        CatalogGridComposables.HeroBackdrop(this.owner, this.position, this.player, this.width, this.height, this.onStart, this.onEnd, composer, changed);
        return vd.r_2.a;
    }

    /**
     * The trailing int is not stored; the other values are kept as given, including both ke.a_2
     * callbacks.
     */
    public PlaybackLambda(TokenLoadContinuation tokenLoadContinuation, long position, p1.r_2 player, int width, int height, ke.a_2 onStart, ke.a_2 onEnd, int unused) {
        this.owner = tokenLoadContinuation;
        this.position = position;
        this.player = player;
        this.width = width;
        this.height = height;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
