/*
 * Runs as a coroutine body that fetches a subtitle file synchronously with OkHttp and returns its
 * text. The player's request headers pass through AuthHeaders.withAuthHeaders for the URL, and any
 * header whose name starts with Range, in any case, is dropped. A fixed browser User-Agent is set
 * last, so it replaces any copied one. A non-success status, a missing body or blank text each end
 * in an IllegalStateException, and the response is closed on every path.
 */
package app.player2;

import app.account.AuthHeaders;
import app.broadcast.ResultKt;
import app.coroutines.CoroutineScope;
import continuation.Continuation;
import fn.Function2;
import io.CloseableKt;
import result.Unit;
import suspending.SuspendLambda;
import textutil.StringChecks;
import textutil.StringUtils;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a subtitle over HTTP with the player's request headers (without
 * {@code Range}) and a desktop browser User-Agent, and returns its text.
 */
public final class SubtitleDownloader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String url;
    /**
     * Only its requestHeaders are read, to seed the outgoing headers.
     */
    public final PlayerViewModel2 config;

    public SubtitleDownloader(String url, PlayerViewModel2 config, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubtitleDownloader(this.url, this.config, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Each invocation builds a fresh instance through create and runs it from the start.
        return ((SubtitleDownloader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        try {
            // Rethrows if the resumed result carries a failure, before any request is made.
            ResultKt.throwOnFailure(previousResult);
            Request.Builder builder = new Request.Builder();
            String url = this.url;
            Request.Builder requestBuilder = builder.url(url);
            List claimKeys = AuthHeaders.jwtClaimKeys;
            Map authHeaders = AuthHeaders.withAuthHeaders(url, this.config.getRequestHeaders());
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                // With Range removed, the server is asked for the whole file rather than a byte
                // range.
                if (!StringUtils.startsWithIgnoreCase((String) entry.getKey(), "Range", true)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // header() replaces any earlier value with the same name, so each name ends up
                // with one value.
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }
            // Set after the copied headers, so it overrides any User-Agent they carried.
            requestBuilder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
            Request request = requestBuilder.build();
            // execute() blocks the calling thread until the response arrives; network errors
            // surface as IOException.
            Response response = ((OkHttpClient) PlayerSyncHelpers.httpClient.getValue()).newCall(request).execute();
            String string;
            try {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException(("Subtitle download failed (HTTP " + response.code() + ")").toString());
                }
                ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    string = null;
                }
                // Example: a 200 response whose body is only whitespace still fails here.
                if (string == null || StringChecks.isBlank(string)) {
                    throw new IllegalStateException("Subtitle download returned empty content.");
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any failure, the response is closed before the exception propagates.
                    CloseableKt.closeFinally(response, e);
                }
            }
            // The success path closes the response itself, because the catch block runs only on
            // failure.
            response.close();
            return string;
        } catch (Throwable thrown) {
            // Lets checked exceptions from the call leave invokeSuspend without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
