/*
 * Builds CodecCompatibilityHelper instances from a Context provider: create only wraps the
 * provider, while newInstance calls the constructor directly.
 */
package com.selvemex.tv.core.media

import app.compatibility.CodecCompatibilityHelper
import android.content.Context
import javax.inject.Provider
import t3.Factory

/**
 * Dagger factory for CodecCompatibilityHelper
 */
class CodecCompatibilityHelper_Factory(
    private val contextProvider: Provider<Context>
) : Factory<CodecCompatibilityHelper> {

    /**
     * Reads the provider on every call, so each get builds a new helper rather than reusing one.
     */
    override fun get(): CodecCompatibilityHelper = newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): CodecCompatibilityHelper_Factory =
            CodecCompatibilityHelper_Factory(contextProvider)

        @JvmStatic
        fun newInstance(context: Context): CodecCompatibilityHelper =
            CodecCompatibilityHelper(context)
    }
}
