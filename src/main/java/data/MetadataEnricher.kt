/*
 * app.account.MetadataEnricher under the name the DI graph's view-model factories cast to.
 */
package data

typealias MetadataEnricher = app.account.MetadataEnricher
