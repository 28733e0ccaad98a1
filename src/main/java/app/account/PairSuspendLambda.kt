package app.account

/** Page loaders taking (page, pageSize); the third argument is passed as null. */
internal fun ContentRepository.apiPageLoader(): suspend (Int, Int) -> Any? =
    { page, pageSize -> api.getContentList(page, pageSize, null) }

internal fun ContentRepository.pageLoader(): suspend (Int, Int) -> Any? =
    { page, pageSize -> loadContentPage(page, pageSize, null) }

internal fun ContentRepository.secondaryPageLoader(): suspend (Int, Int) -> Any? =
    { page, pageSize -> loadContentPage(page, pageSize, null) }
