/*
 * The context-available listener MainActivity registers in its constructor: MainActivityInjector
 * in app/di2, which copies the graph's services into the activity's fields once.
 */
package main

typealias InjectionListener = app.di2.MainActivityInjector
