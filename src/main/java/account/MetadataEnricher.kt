/*
 * app.account.MetadataEnricher under the name the offline-download sync imports.
 */
package account

typealias MetadataEnricher = app.account.MetadataEnricher
