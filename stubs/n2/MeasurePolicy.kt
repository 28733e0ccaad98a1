// Stands in for androidx.compose.ui.layout.MeasurePolicy under a second shortened name (compiled
// Java code declares it): the library's own type; a0.PolicyRef, the policy the layout stand-ins
// hand over, is one.
package n2

interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
