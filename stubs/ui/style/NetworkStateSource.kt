/*
 * Stands in for androidx.tv.material3's DrawerState under the name some project files import from
 * ui.style (state() reads the drawer's value, setState(..) sets it): the same stand-in as
 * androidx.tv.material3.DrawerState.
 */
package ui.style

typealias NetworkStateSource = androidx.tv.material3.DrawerState
