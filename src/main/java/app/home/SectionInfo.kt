/*
 * Holds the four strings that identify one catalog section.
 */
package app.home

data class SectionInfo(
    val catalogName: String,
    val catalogId: String,
    val addonId: String,
    val type: String,
)
