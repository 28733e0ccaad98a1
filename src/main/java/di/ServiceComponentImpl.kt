/*
 * The service component the offline download and messaging services are injected from:
 * AppComponentModule in app/di2, which holds the application's dependency graph.
 */
package di

typealias ServiceComponentImpl = app.di2.AppComponentModule
