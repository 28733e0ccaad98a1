package com.alsario.tvv3;

/**
 * The build's constants for the v3 program; the base URL is a placeholder host unless the system
 * property alsario.baseUrl names another (for example the stand-in backend on 127.0.0.1).
 */
public final class BuildConfig {
    public static final String ALSARIO_BASE_URL = System.getProperty("alsario.baseUrl", "https://service.example/api/");

    private BuildConfig() {}
}
