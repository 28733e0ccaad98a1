/*
 * Callback that receives a selected string and passes it to StreamHelpers.onItemSelected. Along
 * with it go the callback, the two lists, the coroutine scope and the two state holders captured
 * at construction.
 */
package app.stream2;

import app.stream.StreamHelpers;

import java.util.List;

public final class StringDispatchLambda implements ke.k_2 {
    public final ke.k_2 callback;
    public final List items;
    public final List options;
    public final b1.d1_2 query;
    public final hh.z_2 scope;
    public final b1.d1_2 state;
    public final int index;

    /**
     * Parameter order differs from field order: the second list becomes options and the second
     * state holder becomes query.
     */
    public StringDispatchLambda(ke.k_2 function1, List list, hh.z_2 coroutineScope, b1.d1_2 mutableState, List list2, b1.d1_2 mutableState2, int i) {
        this.index = i;
        this.callback = function1;
        this.items = list;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.options = list2;
        this.query = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call, so the index never changes behavior. The argument must
        // be a String, or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                StreamHelpers.onItemSelected(this.callback, this.items, this.scope, this.state, this.options, this.query, (String) obj);
                return vd.r_2.a;
            default:
                StreamHelpers.onItemSelected(this.callback, this.items, this.scope, this.state, this.options, this.query, (String) obj);
                return vd.r_2.a;
        }
    }
}
