package com.alsario.tvv3;

/**
 * The build's constants for the v3 program; the base URL is a placeholder host unless the system
 * property alsario.baseUrl names another (for example the stand-in backend on 127.0.0.1).
 */
public final class BuildConfig {
    public static final String ALSARIO_BASE_URL = System.getProperty("alsario.baseUrl", "https://service.example/api/");

    /** TMDB's API base; the system property alsario.tmdbBaseUrl names another (the stand-in, which serves TMDB's routes). */
    public static final String TMDB_BASE_URL = System.getProperty("alsario.tmdbBaseUrl", "https://api.themoviedb.org/3/");

    /** The program's version, as the about route shows it and the crash and playback reports send it. */
    public static final String VERSION_NAME = "2.7.17";

    private BuildConfig() {}
}
