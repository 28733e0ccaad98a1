/*
 * Stands in for androidx.tv.material3.DrawerState under its shortened name: the same class as the
 * tv-material3 stand-in in stubs/androidx/tv/material3 (a source-form rememberDrawerState hands it
 * to the compiled drawer content). The compiled callers' a() (currentValue) and b(value)
 * (setValue) need those two members on that class.
 */
package p5

typealias k0_2 = androidx.tv.material3.DrawerState
