/*
 * Builds NetworkSecurityHelper2 instances from a Context provider: create only wraps the provider,
 * and newInstance calls the constructor without one.
 */
package com.selvemex.tv.core.network

import H2.NetworkSecurityHelper2
import android.content.Context
import javax.inject.Provider
import t3.Factory

/**
 * Dagger factory for NetworkSecurityHelper
 */
class NetworkSecurityHelper_Factory(
    private val contextProvider: Provider<Context>
) : Factory<NetworkSecurityHelper2> {

    /**
     * Fetches the Context anew on each call and constructs a fresh helper each time.
     */
    override fun get(): NetworkSecurityHelper2 = newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): NetworkSecurityHelper_Factory =
            NetworkSecurityHelper_Factory(contextProvider)

        @JvmStatic
        fun newInstance(context: Context): NetworkSecurityHelper2 =
            H2.NetworkSecurityHelper2(context)
    }
}
