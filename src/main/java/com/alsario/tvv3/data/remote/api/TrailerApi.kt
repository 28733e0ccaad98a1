/*
 * Retrofit interface for the backend's trailer service, built by the DI graph on the backend base
 * address. Nothing in the code calls an endpoint on it yet.
 */
package com.alsario.tvv3.data.remote.api

interface TrailerApi
