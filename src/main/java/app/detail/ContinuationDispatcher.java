/*
 * Captures the arguments of one of two calls so the two-argument invoke can replay them later.
 * Kind 0 replays DetailEvent.Render with a ContentRepository and its content lambdas, and kind 1
 * replays LiveTvStreamHelper.start with a PlayerUiState. Each constructor fixes kind and fills the
 * shared fields. invoke then casts each field back to the type that constructor stored, so what a
 * field holds depends on kind.
 */
package app.detail;

import app.player2.LiveTvStreamHelper;
import app.player2.PlayerUiState;

public final class ContinuationDispatcher implements ke.n_2 {
    // Selects which captured call invoke runs.
    public final int kind;
    /**
     * Holds the ContentRepository for kind 0 and the PlayerUiState for kind 1. invoke casts it by
     * kind, so pairing a subject with the wrong kind throws ClassCastException.
     */
    public final Object subject;
    /**
     * An Integer for kind 0 and a u1.x for kind 1; secondValue follows the same split.
     */
    public final Object firstValue;
    public final Object secondValue;
    /**
     * A String for kind 0 but a ke.a_2 callback for kind 1.
     */
    public final Object extra;
    public final ke.a_2 onAction;
    /**
     * Declared as vd.c_2 so each kind can keep a different function type here. Kind 0 stores a
     * ke.o_2 and kind 1 a ke.a_2, and the other vd.c_2 fields vary the same way.
     */
    public final vd.c_2 primaryContent;
    public final vd.c_2 secondaryContent;
    public final vd.c_2 tertiaryContent;
    public final ke.k_2 onValue;
    public final vd.c_2 auxiliaryContent;
    /**
     * Object-typed because kind 0 keeps a ke.f_2 here and kind 1 keeps the p1.r_2 modifier.
     */
    public final Object trailingContent;

    /**
     * Builds the kind 0 dispatcher, storing the parameters in the order Render takes them so
     * invoke can pass the fields straight back.
     */
    public ContinuationDispatcher(ContentRepository repository, Integer firstValue, Integer secondValue, String extra,
            ke.a_2 onAction, ke.o_2 primaryContent, ke.p_2 secondaryContent, ke.o_2 tertiaryContent,
            ke.k_2 onValue, ke.f_2 auxiliaryContent, ke.f_2 trailingContent, int changed) {
        this.kind = 0;
        this.subject = repository;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.extra = extra;
        this.onAction = onAction;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.tertiaryContent = tertiaryContent;
        this.onValue = onValue;
        this.auxiliaryContent = auxiliaryContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any kind other than 0 takes the default branch, which is the kind 1 path.
        switch (this.kind) {
            case 0: {
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                // The composer object is forwarded unchanged, and the last argument is built from
                // the constant 1 through b1.v_2.K rather than from changedObject.
                DetailEvent.Render((ContentRepository) this.subject, (Integer) this.firstValue, (Integer) this.secondValue, (String) this.extra, this.onAction, (ke.o_2) this.primaryContent, (ke.p_2) this.secondaryContent, (ke.o_2) this.tertiaryContent, this.onValue, (ke.f_2) this.auxiliaryContent, (ke.f_2) this.trailingContent, composer, b1.v_2.K(1));
                return vd.r_2.a;
            }
            default: {
                b1.u_2 composer2 = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                // As in kind 0, the final argument comes from a fixed constant, here 433, through
                // b1.v_2.K.
                LiveTvStreamHelper.start((PlayerUiState) this.subject, (u1.x) this.firstValue, (u1.x) this.secondValue, this.onAction, (ke.a_2) this.extra, (ke.a_2) this.primaryContent, this.onValue, (ke.k_2) this.tertiaryContent, (ke.k_2) this.secondaryContent, (ke.k_2) this.auxiliaryContent, (p1.r_2) this.trailingContent, composer2, b1.v_2.K(433));
                return vd.r_2.a;
            }
        }
    }

    /**
     * Builds the kind 1 dispatcher. The second ke.a_2 goes into extra and the modifier into
     * trailingContent, and invoke passes them back in the same order this constructor takes them.
     */
    public ContinuationDispatcher(PlayerUiState playerState, u1.x firstValue, u1.x secondValue, ke.a_2 onAction,
            ke.a_2 extra, ke.a_2 primaryContent, ke.k_2 onValue, ke.k_2 tertiaryContent, ke.k_2 secondaryContent,
            ke.k_2 auxiliaryContent, p1.r_2 modifier, int changed) {
        this.kind = 1;
        this.subject = playerState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onAction = onAction;
        this.extra = extra;
        this.primaryContent = primaryContent;
        this.onValue = onValue;
        this.tertiaryContent = tertiaryContent;
        this.secondaryContent = secondaryContent;
        this.auxiliaryContent = auxiliaryContent;
        this.trailingContent = modifier;
    }
}
