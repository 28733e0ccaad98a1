/*
 * Keeps the locals of the owner's fetchWithCache across suspension: credentials, action name,
 * content type, an offset and a cache key in panel.
 */
package app.account;

import be.ContinuationImpl;
import com.alsario.tvv3.domain.model.ContentType;

/** Suspend state for XtreamClient.fetchWithCache. */
public final class SeriesResumeContinuation extends ContinuationImpl {

    public final XtreamClient owner;

    public SeriesResumeContinuation(XtreamClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public XuiCredentials source;
    public rh.a_2 context;
    public String name;
    public ContentType type;
    public long offset;
    public CatalogIndexKey panel;
    public int stage;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Sets the sign bit of resultState, then calls fetchWithCache with null for its three
        // leading arguments and this object as the continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.fetchWithCache(null, null, null, this);
    }
}
