/*
 * app.account.DeviceIdentity under the name the DI graph's view-model factories cast to.
 */
package data

typealias DeviceIdentity = app.account.DeviceIdentity
