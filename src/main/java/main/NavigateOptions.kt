/*
 * The NavOptionsBuilder block MainActivity.updateSelection passes to navigate: ItemNavigator kind
 * 0 in app/di2 (pop up to the start destination saving state, single top, restore state).
 */
package main

typealias NavigateOptions = app.di2.ItemNavigator
