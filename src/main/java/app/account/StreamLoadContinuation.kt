/*
 * Loads one page of XUI streams by passing every argument, nulls included, unchanged to the
 * repository's api.
 */
package app.account

internal suspend fun loadStreamPage(
    repository: XuiRepository,
    accountId: String,
    contentType: String,
    offset: Int?,
    categoryId: String?,
    limit: Int?
) = repository.api.loadXuiStreamPage(accountId, contentType, offset, categoryId, limit)
