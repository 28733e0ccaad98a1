/*
 * Holds the suspended locals of LiveTvStreamHelper.loadTmdbDetails in the L$ fields, together with
 * result and label, so that the call can be resumed later.
 */
package app.player2;

import app.media.MetaDetails;
import com.alsario.tvv3.domain.model.TmdbSettings;

/** Continuation state for {@link LiveTvStreamHelper#loadTmdbDetails}. */
public final class TmdbSettingsContinuation extends be.c_2 {
    public PlayerViewModel2 L$0;
    public String L$1;
    public String L$2;
    public TmdbSettings L$3;
    public String L$4;
    public MetaDetails L$5;
    public Integer L$6;
    public Integer L$7;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label. It then re-enters
        // loadTmdbDetails with null arguments and this object, whose saved fields carry the state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LiveTvStreamHelper.loadTmdbDetails(null, null, null, this);
    }

    public TmdbSettingsContinuation(zd.c_2 continuation) {
        super(continuation);
    }
}
