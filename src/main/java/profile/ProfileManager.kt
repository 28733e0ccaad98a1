/*
 * app.profile.ProfileManager under the name the ads controller and the DI graph's view-model
 * factories use.
 */
package profile

typealias ProfileManager = app.profile.ProfileManager
