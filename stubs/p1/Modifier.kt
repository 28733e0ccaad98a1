// Stands in for androidx.compose.ui.Modifier under a second shortened name (compiled Java code
// declares it): the library's own type; p1.r_2, the type the modifier stand-ins hand over, is one.
package p1

interface Modifier : androidx.compose.ui.Modifier
