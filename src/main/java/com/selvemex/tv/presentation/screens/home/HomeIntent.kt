package com.selvemex.tv.presentation.screens.home

/** What the home screen asks of its view model. */
sealed interface HomeIntent {
    /** Load every row again (after an error was shown). */
    data object RetryLoadContent : HomeIntent

    /** The navigation rail picked a category. */
    data class OnCategorySelected(val categoryId: String) : HomeIntent
}

/** Runs a home screen intent on the view model. */
fun HomeViewModel.processIntent(intent: HomeIntent) = when (intent) {
    HomeIntent.RetryLoadContent -> loadContent()
    is HomeIntent.OnCategorySelected -> selectCategory(intent.categoryId)
}
