/*
 * Counts and log lines returned by a folder scan.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these zero and empty defaults for absent JSON keys.
 */
data class ScanFolderResultDto(
    @SerializedName("movies_created")
    val moviesCreated: Int = 0,
    @SerializedName("series_created")
    val seriesCreated: Int = 0,
    @SerializedName("episodes_created")
    val episodesCreated: Int = 0,
    @SerializedName("subtitles_added")
    val subtitlesAdded: Int = 0,
    @SerializedName("skipped")
    val skipped: Int = 0,
    @SerializedName("replaced")
    val replaced: Int = 0,
    @SerializedName("logs")
    val logs: List<String> = emptyList()
)
