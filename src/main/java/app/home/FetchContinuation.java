/*
 * Carries the saved locals of MetadataEnricher.enrichItems across a suspension. When resumed, it
 * records the result, sets the sign bit of label and calls enrichItems again with null arguments
 * and itself.
 */
package app.home;

import java.util.Iterator;
import java.util.List;

public final class FetchContinuation extends be.c_2 {

    /**
     * Apart from result and label, none of these fields is written in this class.
     */
    public HomeViewModel owner;
    public List items;
    public String url;
    public Object result;
    public int label;
    public Iterator iterator;
    public Iterator nextIterator;
    public String current;
    public boolean done;
    public int index;

    public FetchContinuation(zd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MetadataEnricher.enrichItems(null, null, null, this);
    }
}
