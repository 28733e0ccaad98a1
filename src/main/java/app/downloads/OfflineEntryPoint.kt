/*
 * Entry point of OfflineDownloadService into the service component (the service's generated
 * injector); AppComponentModule implements it.
 */
package app.downloads

interface OfflineEntryPoint
