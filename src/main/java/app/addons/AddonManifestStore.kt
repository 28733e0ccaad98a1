/*
 * The add-on manifest source under the name the settings view models give it: the DI graph hands
 * them app.account.AddonManifestBuilder (SwitchingProvider case 60).
 */
package app.addons

typealias AddonManifestStore = app.account.AddonManifestBuilder
