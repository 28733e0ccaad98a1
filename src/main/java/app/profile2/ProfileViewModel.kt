/*
 * The profile screen's view model under the name the merged profile lambdas give it: the profile
 * manager view model the DI graph builds as app.profile2.ProfilePinViewModel (its profiles, PINs and
 * the delete action ProfileUpdateAction kind 0 launches on it).
 */
package app.profile2

typealias ProfileViewModel = ProfilePinViewModel
