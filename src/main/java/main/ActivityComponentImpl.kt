/*
 * The activity component MainActivity reads its view-model keys and parent components from: the
 * hand-written FlagsProvider in app/di2 (its buildFlags() is the key map, graph the singleton
 * component and holder the activity-retained one).
 */
package main

typealias ActivityComponentImpl = app.di2.FlagsProvider
