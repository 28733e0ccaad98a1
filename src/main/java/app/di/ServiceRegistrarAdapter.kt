/*
 * Serves several interfaces from one class, with `kind` choosing behaviour where it matters.
 * `transform` passes floats through unchanged. `resolveName` asks the package manager for the
 * app's installer. `create` hands out a scheduled executor or the main-thread executor by kind.
 * `log` masks credential values in a message.
 */
package app.di

import android.content.Context
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.textclassifier.TextClassifier
import app.coil.fetch.ResourcePolicy
import app.components.InstanceFactory
import app.concurrent.MainThreadExecutor
import app.ui.dispatch.DependencyContainer
import app.version.VersionNameSource
import firebase.FirebaseCommonRegistrar
import firebase.ExecutorsRegistrar
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.ScheduledExecutorService
import java.util.regex.Matcher
import java.util.regex.Pattern

class ServiceRegistrarAdapter(val kind: Int) : VersionNameSource, ResourcePolicy, InstanceFactory, HttpLoggingInterceptor.Logger {

    companion object {
        const val DEFAULT_KIND = 0

        /**
         * The three casts throw `ClassCastException` when given any other type.
         */
        fun asAutofillId(autoFillId: Any): AutofillId {
            return autoFillId as AutofillId
        }

        fun asTextClassifier(textClassifier: Any): TextClassifier {
            return textClassifier as TextClassifier
        }

        fun asContentCaptureSession(contentCaptureSession: Any): ContentCaptureSession {
            return contentCaptureSession as ContentCaptureSession
        }
    }

    override fun transform(f: Float): Float {
        return f
    }

    /**
     * When the package manager records no installer, an empty string is returned without calling
     * `FirebaseCommonRegistrar.a`.
     */
    override fun resolveName(context: Context): String {
        val installer =
            context.packageManager.getInstallerPackageName(context.packageName)
        if (installer != null) {
            return FirebaseCommonRegistrar.a(installer)
        }
        return ""
    }

    /**
     * Only kinds 17, 18 and 19 read `ExecutorsRegistrar` fields and cast them to
     * `ScheduledExecutorService`. Every other kind yields `MainThreadExecutor.INSTANCE`.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (kind) {
            17 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            18 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            19 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            else -> {
                ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }
        }
    }

    /**
     * The pattern is compiled on every call. It matches "username" or "password" in any case,
     * keeping the key through `$1`. For example, "password=abc&x=1" becomes "password=***&x=1",
     * since the value stops at '&' or whitespace.
     */
    override fun log(message: String) {
        val pattern: Pattern =
            Pattern.compile("(?i)(username|password)=[^&\\s]*")

        val matcher: Matcher = pattern.matcher(message)
        HttpLoggingInterceptor.Logger.DEFAULT.log(matcher.replaceAll("$1=***"))
    }
}
