/*
 * Continuation tied to LiveTvStreamHelper.loadStream. On resumption it stores the incoming result
 * in rawResult and sets the sign bit of labelBits. It then calls loadStream again, passing itself
 * as the last argument and null or false for all the others.
 */
package app.player2;

import android.app.Activity;

import java.util.LinkedHashMap;

public final class ChannelLoadContinuation extends be.c_2 {
    public PlayerViewModel2 owner;
    public String url;
    public Activity activity;
    public LinkedHashMap headers;
    public Throwable error;
    public ab.c_2 result;
    public Object cache;
    public boolean retry;
    public int index;
    public float progress;
    public Object rawResult;
    public int labelBits;

    public ChannelLoadContinuation(zd.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return LiveTvStreamHelper.loadStream(null, null, null, null, false, this);
    }
}
