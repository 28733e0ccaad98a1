/*
 * The backend REST interface goes by three names in the code: ApiService (its declaration),
 * AlsaRioApiService (repositories and view models) and BackendApiService (the class the DI graph
 * hands to Retrofit). All three are the one interface.
 */
package app.account

typealias BackendApiService = ApiService

typealias AlsaRioApiService = ApiService
