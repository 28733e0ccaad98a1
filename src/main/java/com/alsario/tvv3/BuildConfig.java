package com.alsario.tvv3;

/** The build's constants for the v3 program; the base URL is a placeholder host. */
public final class BuildConfig {
    public static final String ALSARIO_BASE_URL = "https://service.example/api/";

    private BuildConfig() {}
}
