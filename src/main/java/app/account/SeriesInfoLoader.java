/*
 * Fetches series details for one id with a blocking HTTP request and returns the body as a
 * JSONObject. The action URL is parsed, given a series_id query parameter and rebuilt before the
 * request is sent. It returns null for a missing or unparsable URL, a non-success status, or a
 * trimmed body that fails the "{" check. Network errors and malformed JSON that passes the check
 * still throw. The create and invoke methods only rebuild the lambda with the same owner,
 * credentials and id.
 */
package app.account;

import be.SuspendLambda;
import app.coroutines.CoroutineScope;
import ke.Function2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import result.Unit;
import zd.Continuation;

/**
 * Fetches get_series_info for one series id. Null when no URL can be built
 * or the response is not a JSON object.
 */
public final class SeriesInfoLoader extends SuspendLambda implements Function2 {
    public final XtreamClient owner;

    public final XuiCredentials source;

    public final String seriesId;

    public SeriesInfoLoader(XtreamClient owner, XuiCredentials source, String seriesId, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.source = source;
        this.seriesId = seriesId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SeriesInfoLoader(owner, source, seriesId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeriesInfoLoader)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            sb.f_2.A(result);
            String base = XtreamClient.buildPlayerApiUrl(source, "get_series_info", null);
            if (base == null) {
                return null;
            }
            // HttpUrl parsing returns null for text that is not a valid http or https URL, which
            // ends the fetch with null.
            HttpUrl parse = HttpUrl.Companion.parse(base);
            if (parse == null) {
                return null;
            }
            HttpUrl.Builder builder = parse.newBuilder();
            if (builder == null) {
                return null;
            }
            // addQueryParameter encodes the id, so an id containing spaces or ampersands still
            // forms one parameter.
            HttpUrl.Builder withSeriesId = builder.addQueryParameter("series_id", seriesId);
            if (withSeriesId == null) {
                return null;
            }
            HttpUrl seriesHttpUrl = withSeriesId.build();
            if (seriesHttpUrl == null) {
                return null;
            }
            String seriesUrl = seriesHttpUrl.toString();
            if (seriesUrl == null) {
                return null;
            }
            Request request = new Request.Builder().url(seriesUrl).header("User-Agent", "IPTV Smarters/4.0").build();
            Response response = owner.httpClient.newCall(request).execute();
            Throwable failure = null;
            try {
                if (!response.isSuccessful()) {
                    return null;
                }
                ResponseBody body = response.body();
                String text;
                if (body != null) {
                    text = body.string();
                } else {
                    text = null;
                }
                // A null body becomes the empty string, which after trimming fails the check below
                // and yields null.
                String trimmed = bh.l_2.i1(text == null ? "" : text).toString();
                // Text rejected by the check against "{" returns null without any attempt to parse
                // it.
                if (!bh.s_2.q0(trimmed, "{", false)) {
                    return null;
                }
                return new JSONObject(trimmed);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // The response is closed on every path, including the early null returns above.
                a.a_2.t(response, failure);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
