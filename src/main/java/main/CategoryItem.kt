/*
 * A sidebar entry as MainActivity.updateSelection receives it: the DrawerItem in app/di2 (route,
 * label, icon, isAdult for the entries that need an unlock).
 */
package main

typealias CategoryItem = app.di2.DrawerItem
