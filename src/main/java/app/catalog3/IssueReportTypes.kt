/*
 * The issue-report dialog's names for the report view model (the reporter that loads the
 * categories and sends a report) and for its state (the categories and the send status).
 */
package app.catalog3

typealias IssueReporter = ReportIssueViewModel

typealias IssueReportState = ReportIssueUiState
