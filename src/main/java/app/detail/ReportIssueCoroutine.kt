/*
 * The issue report send (CoroutineTask2 kind 24) under the name the report dialog's send action
 * launches it by: the view model, the section, the category text and the two optional ids.
 */
package app.detail

import app.account.HomeSection
import app.catalog3.ReportIssueViewModel
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "FunctionName")
fun ReportIssueCoroutine(
    viewModel: ReportIssueViewModel,
    section: HomeSection,
    text: String,
    from: Long?,
    to: Long?,
): suspend CoroutineScope.() -> Unit =
    CoroutineTask2(viewModel, section, text, from, to, null, 24) as suspend CoroutineScope.() -> Unit
