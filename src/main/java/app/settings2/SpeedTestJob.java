/*
 * Runs one of two network measurements against a test URL using a token, chosen by variant.
 * Variant 0 returns the average latency over three requests. Any other variant downloads for up to
 * ten seconds and returns the byte count together with the elapsed time. create rebuilds the job
 * with the same URL and token, and invoke chains create into invokeSuspend with the unit value.
 * I/O exceptions propagate unchanged through sneakyThrow.
 */
package app.settings2;

import app.catalog.ui.SpeedTestTask;
import app.player.HostOverride;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class SpeedTestJob extends be.j implements ke.n_2 {
    public final int variant;
    public final String $testUrl;
    public final String $token;

    public SpeedTestJob(int variant, String url, String token, zd.c_2 continuation) {
        super(2, continuation);
        this.variant = variant;
        this.$testUrl = url;
        this.$token = token;
    }

    @Override
    public final zd.c_2 create(Object obj, zd.c_2 continuation) {
        // Any variant other than 0 is normalised to 1 in the copy; both values still select the
        // download branch.
        switch (this.variant) {
            case 0: {
                String token = this.$token;
                return new SpeedTestJob(0, this.$testUrl, token, continuation);
            }
            default: {
                String token = this.$token;
                return new SpeedTestJob(1, this.$testUrl, token, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        zd.c_2 continuation = (zd.c_2) obj2;
        Object unit = vd.r_2.a;
        switch (i) {
            case 0:
                return ((SpeedTestJob) create((hh.z_2) obj, continuation)).invokeSuspend(unit);
            default:
                return ((SpeedTestJob) create((hh.z_2) obj, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.variant;
            String token = this.$token;
            String testUrl = this.$testUrl;
            Object coroutineSingletons = ae.a_2.COROUTINE_SUSPENDED;
            switch (i) {
                case 0: {
                    sb.f_2.A(obj);
                    long totalLatency = 0;
                    for (int attempt = 0; attempt < 3; attempt++) {
                        // Each attempt prefers the address returned by HostOverride.lookup(1L) and
                        // falls back to testUrl only when that is null, so the latency test may
                        // hit a different host than the download test.
                        String urlWithToken = HostOverride.lookup(1L);
                        if (urlWithToken == null) {
                            urlWithToken = testUrl;
                        }
                        HttpURLConnection openAuthorizedConnection = SpeedTestTask.openAuthorizedConnection(token, urlWithToken);
                        // The clock starts before connect, so each sample covers connection setup
                        // plus the wait for the first byte.
                        long startTimeMs = System.currentTimeMillis();
                        openAuthorizedConnection.connect();
                        InputStream stream = openAuthorizedConnection.getInputStream();
                        try {
                            // Only one byte is read, so the sample measures time to first byte
                            // rather than transfer time.
                            stream.read();
                        } catch (Throwable e) {
                            a.a_2.t(stream, e);
                            throw e;
                        }
                        stream.close();
                        totalLatency += System.currentTimeMillis() - startTimeMs;
                        openAuthorizedConnection.disconnect();
                    }
                    // Integer division truncates the average. Samples of 100, 100 and 101 ms total
                    // 301, which yields 100.
                    return Long.valueOf(totalLatency / 3);
                }

                default: {
                    sb.f_2.A(obj);
                    long startTimeMs2 = System.currentTimeMillis();
                    long totalBytesRead = 0;
                    // The deadline is fixed ten seconds after the start, and the start also
                    // precedes opening the connection.
                    long maxTimeMs = startTimeMs2 + 10000;
                    HttpURLConnection openAuthorizedConnection2 = SpeedTestTask.openAuthorizedConnection(token, testUrl);
                    InputStream stream2 = openAuthorizedConnection2.getInputStream();
                    try {
                        InputStream inputStream = stream2;
                        byte[] buffer = new byte[65536];
                        while (true) {
                            // The deadline is checked only between reads, so a single blocking
                            // read can run past ten seconds.
                            if (System.currentTimeMillis() >= maxTimeMs) {
                                break;
                            }
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            totalBytesRead += read;
                        }
                    } catch (Throwable e) {
                        a.a_2.t(stream2, e);
                        throw e;
                    }
                    a.a_2.t(stream2, null);
                    openAuthorizedConnection2.disconnect();
                    // The elapsed time is measured at return, not at the deadline. For example,
                    // 5,000,000 bytes read with 10,020 ms elapsed gives a vd.j of those two longs
                    // for the caller to turn into a rate.
                    return new vd.j(Long.valueOf(totalBytesRead), Long.valueOf(System.currentTimeMillis() - startTimeMs2));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
