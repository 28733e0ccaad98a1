/*
 * BrandingRepository under the name the device-link screen's view model takes it by.
 */
package app.account

typealias BrandingManager = BrandingRepository
