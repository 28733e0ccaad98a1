/*
 * Fetches one page of kids group results through the repository's API, using the given query and
 * paging values.
 */
package app.account

class SettingsRequest(private val repository: XuiRepository, private val query: String, private val pageSize: Int, private val pageIndex: Int) {
    suspend operator fun invoke() = repository.api.getKidsGroupPage(query, pageSize, pageIndex)
}
