/*
 * The profile screen's view model under the name the merged profile lambdas give it; the DI graph
 * builds it as app.settings2.ProfileViewModel.
 */
package app.profile2

typealias ProfileViewModel = app.settings2.ProfileViewModel
