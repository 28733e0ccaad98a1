/*
 * The notifications screen's view model under the name the screen gives it; the DI graph builds it
 * as notifications.NotificationsListViewModel.
 */
package app.notifications.ui

typealias HomeViewModel = notifications.NotificationsListViewModel
