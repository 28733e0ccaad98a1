package com.selvemex.tv;

/**
 * The build's constants for the IPTV program. API_BASE_URL names the placeholder host that
 * BackendHandler maps back to this default; a run points the program at a server by writing the
 * backend_config keys (backend_ip, backend_port) that BackendHandler reads.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selvemex.tv";
    public static final String API_BASE_URL = "http://selvemex.invalid/api/";
    /** Blank: no release signing fingerprint is configured for this build. */
    public static final String SECURITY_SIGNATURE_SHA256 = "";

    private BuildConfig() {}
}
