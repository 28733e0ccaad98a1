/*
 * Replays CatalogGridComposables.RatingSummary with two captured strings, an a3.r0_2 and a long
 * when invoked with a composer, always passing b1.v_2.K(3073) as the last int.
 */
package app.home;

public final class LaunchLambda implements ke.n_2 {

    public final String url;
    public final String token;
    public final a3.r0_2 session;
    public final long delay;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        b1.u_2 composer = (b1.u_2) composerObject;
        ((Number) changedObject).intValue();
        int changed = b1.v_2.K(3073);
        CatalogGridComposables.RatingSummary(this.url, this.token, this.session, this.delay, composer, changed);
        return vd.r_2.a;
    }

    /**
     * The trailing int is accepted but not stored.
     */
    public LaunchLambda(String url, String token, a3.r0_2 session, long delay, int unused) {
        this.url = url;
        this.token = token;
        this.session = session;
        this.delay = delay;
    }
}
