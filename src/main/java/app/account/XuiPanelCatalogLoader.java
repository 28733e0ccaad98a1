/*
 * Runs one blocking HTTP request for a panel list, streams the JSON array in the response, and
 * collects the parsed items into a map keyed by item id in insertion order. The create and invoke
 * methods only build a fresh copy with the same owner, credentials, action name and content type,
 * then run invokeSuspend once. Every failure surfaces as an exception: no URL, a non-success
 * status, a missing body or a parse error.
 */
package app.account;

import android.util.JsonReader;
import be.SuspendLambda;
import bh.Charsets;
import com.alsario.tvv3.domain.model.ContentType;
import app.coroutines.CoroutineScope;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import ke.Function2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import result.Unit;
import zd.Continuation;

/**
 * Fetches a whole XUI panel list for the given action as a map keyed by item id,
 * reusing {@link XtreamClient}'s JSON item parsing. Throws IOException on failure.
 */
public final class XuiPanelCatalogLoader extends SuspendLambda implements Function2 {
    public final XtreamClient owner;

    public final XuiCredentials source;

    public final String name;

    public final ContentType type;

    public XuiPanelCatalogLoader(XtreamClient owner, XuiCredentials source, String name, ContentType type, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.source = source;
        this.name = name;
        this.type = type;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and only the captured fields and the new completion carry
        // over.
        return new XuiPanelCatalogLoader(owner, source, name, type, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((XuiPanelCatalogLoader)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            sb.f_2.A(result);
            String requestUrl = XtreamClient.buildPlayerApiUrl(source, name, null);
            if (requestUrl == null) {
                throw new IOException("XUI panel URL unavailable");
            }
            // The request is sent synchronously with execute(), so this coroutine blocks its
            // thread until the server answers.
            Request request = new Request.Builder().url(requestUrl).header("User-Agent", "IPTV Smarters/4.0").build();
            Response response = owner.httpClient.newCall(request).execute();
            Throwable failure = null;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("XUI panel returned HTTP " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("XUI panel returned an empty body");
                }
                JsonReader reader = new JsonReader(new InputStreamReader(body.byteStream(), Charsets.UTF_8));
                Throwable readFailure = null;
                try {
                    // LinkedHashMap keeps server order. When two items share an id, put keeps the
                    // first item's position but the later item's value. For example, ids 5, 7, 5
                    // give two entries, 5 then 7, and entry 5 holds the third item.
                    Map<Object, CatalogItem> rows = new LinkedHashMap<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CatalogItem item = XtreamClient.parseCatalogItem(owner, reader, type);
                        // An item that parseCatalogItem returns as null is skipped, and the rest
                        // of the list still loads.
                        if (item != null) {
                            rows.put(item.id, item);
                        }
                    }
                    return rows;
                } catch (Throwable e) {
                    readFailure = e;
                    throw e;
                } finally {
                    // The reader is closed here with any read failure passed along, and the outer
                    // finally closes the response the same way, so both close on success and on
                    // error.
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
