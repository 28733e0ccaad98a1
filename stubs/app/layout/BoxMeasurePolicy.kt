/*
 * Stands in for androidx.compose.ui.layout.MeasurePolicy (the policy a Box sets on its node)
 * under the name CodecUtils imports from app.layout.
 */
package app.layout

typealias BoxMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
