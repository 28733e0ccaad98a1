/*
 * The home view model under the name its tasks and the detail, library, slots and player lambdas
 * import (app.home.HomeViewModel): they launch the same kinds with the same arguments that
 * HomeViewModel2 starts (CoroutineTask2 kinds 4 and 5, DetailWatchAction, PeriodicRefresher) and
 * read its constructor properties (context, catalogRepository, watchProgressRepository,
 * libraryRepository, enrichmentCache, tmdbMetadataService, watchedSeriesStateHolder,
 * addonRepository, continueWatchingState), so the name stands for HomeViewModel2.
 */
package app.home

typealias HomeViewModel = HomeViewModel2
