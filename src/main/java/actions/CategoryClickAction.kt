/*
 * A click on one category of the issue-report dialog (kind 5): the report's status becomes
 * Sending and the report (the content kind, the category and the title's and episode's ids) is
 * sent in the reporter's scope (ReportIssueCoroutine), which sets Sent or Failed.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.catalog3.IssueReporter
import app.catalog3.SendStatus
import app.detail.ReportIssueCoroutine
import data.ContentKind
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryClickAction(
    val reporter: IssueReporter,
    val contentKind: ContentKind,
    val category: Any?,
    val firstId: Long?,
    val secondId: Long?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        reporter.uiState.update { it.copy(status = SendStatus.Sending) }
        reporter.viewModelScope.launch(block = ReportIssueCoroutine(reporter, contentKind, category as String, firstId, secondId))
    }
}
