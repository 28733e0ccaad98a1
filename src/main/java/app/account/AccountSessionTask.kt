/*
 * Calls one of two repository API endpoints: search filters when variant is nonzero, otherwise the
 * kids overview.
 */
package app.account

class AccountSessionTask(private val repository: XuiRepository, private val variant: Int) {
    suspend operator fun invoke(): Any? {
        return if (variant != 0) {
            repository.api.getSearchFilters()
        } else {
            repository.api.getKidsOverview()
        }
    }
}
