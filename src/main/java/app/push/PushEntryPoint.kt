/*
 * Entry point of AlsaRioMessagingService into the service component (the service's generated
 * injector); AppComponentModule implements it.
 */
package app.push

interface PushEntryPoint
