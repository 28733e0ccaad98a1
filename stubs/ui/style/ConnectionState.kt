/*
 * Stands in for androidx.tv.material3's DrawerValue (Closed/Open) under the name some project
 * files import from ui.style: the same stand-in as androidx.tv.material3.DrawerValue.
 */
package ui.style

typealias ConnectionState = androidx.tv.material3.DrawerValue
