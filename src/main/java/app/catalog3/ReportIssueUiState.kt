/*
 * Holds the report screen's categories and send status, empty and Idle by default.
 */
package app.catalog3

data class ReportIssueUiState(
    val categories: List<Any?> = emptyList(),
    val status: SendStatus = SendStatus.Idle,
)
