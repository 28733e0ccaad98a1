/*
 * Stands in for androidx.tv.material3.DrawerValue under its shortened name: the same enum as the
 * tv-material3 stand-in in stubs/androidx/tv/material3, so source-form and compiled-form code share
 * its values.
 */
package p5

typealias l0_2 = androidx.tv.material3.DrawerValue
