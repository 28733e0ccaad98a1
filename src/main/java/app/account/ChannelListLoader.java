/*
 * Runs one blocking HTTP request for a channel list, streams the JSON array in the response, and
 * returns the parsed channels in server order with later repeats of an id removed. A missing URL,
 * a non-success status or a null body each return the shared empty list rather than an error.
 * Network and parse failures still throw. The create and invoke methods only rebuild this lambda
 * with the same owner, credentials and action name, then run invokeSuspend once.
 */
package app.account;

import android.util.JsonReader;
import be.SuspendLambda;
import bh.Charsets;
import app.coroutines.CoroutineScope;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import ke.Function2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import result.Unit;
import wd.EmptyList;
import zd.Continuation;

/**
 * Fetches the channel list for the given action, dropping repeated ids.
 * Returns an empty list when no URL can be built or the response is unusable.
 */
public final class ChannelListLoader extends SuspendLambda implements Function2 {
    public final XtreamClient owner;

    public final XuiCredentials source;

    public final String name;

    public ChannelListLoader(XtreamClient owner, XuiCredentials source, String name, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.source = source;
        this.name = name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChannelListLoader(owner, source, name, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ChannelListLoader)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            sb.f_2.A(result);
            String requestUrl = XtreamClient.buildPlayerApiUrl(source, name, null);
            // The same EmptyList instance is returned on every soft failure, so callers cannot
            // tell a failed fetch from a list with no channels.
            EmptyList empty = EmptyList.INSTANCE;
            if (requestUrl == null) {
                return empty;
            }
            Request request = new Request.Builder().url(requestUrl).header("User-Agent", "IPTV Smarters/4.0").build();
            Response response = owner.httpClient.newCall(request).execute();
            Throwable failure = null;
            try {
                if (!response.isSuccessful()) {
                    // Returning inside the try still runs the finally below, so the response is
                    // closed on this path too.
                    return empty;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    return empty;
                }
                JsonReader reader = new JsonReader(new InputStreamReader(body.byteStream(), Charsets.UTF_8));
                Throwable readFailure = null;
                try {
                    ArrayList<ChannelItem> channels = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChannelItem channel = XtreamClient.parseChannel(owner, reader);
                        // Null results from parseChannel are dropped before duplicates are
                        // removed.
                        if (channel != null) {
                            channels.add(channel);
                        }
                    }
                    // Keep only the first channel for each id.
                    HashSet<Object> seen = new HashSet<>();
                    ArrayList<ChannelItem> deduped = new ArrayList<>();
                    for (ChannelItem channel : channels) {
                        // HashSet.add returns false for an id already seen, so later duplicates
                        // are skipped. For example, ids 3, 4, 3 yield two channels, 3 then 4, and
                        // the channel kept for id 3 is the first one.
                        if (seen.add(channel.id)) {
                            deduped.add(channel);
                        }
                    }
                    return deduped;
                } catch (Throwable e) {
                    readFailure = e;
                    throw e;
                } finally {
                    a.a_2.t(reader, readFailure);
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                a.a_2.t(response, failure);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave unchanged, since
            // invokeSuspend declares none.
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
