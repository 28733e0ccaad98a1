package app.home

/** Request to open an external URL. */
data class OpenExternalUrl(val url: String) : ItemSorter()
