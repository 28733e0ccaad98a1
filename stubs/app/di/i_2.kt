/*
 * Stands in for com.google.firebase.FirebaseOptions (shortened name used by the push code) and its
 * constructor (applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket,
 * projectId): holds the options the library's builder makes from those values.
 */
package app.di

import com.google.firebase.FirebaseOptions

class i_2(
    applicationId: String,
    apiKey: String,
    databaseUrl: String?,
    gaTrackingId: String?,
    gcmSenderId: String?,
    storageBucket: String?,
    projectId: String?,
) {
    @JvmField
    val options: FirebaseOptions =
        FirebaseOptions.Builder()
            .setApplicationId(applicationId)
            .setApiKey(apiKey)
            .setDatabaseUrl(databaseUrl)
            .setGaTrackingId(gaTrackingId)
            .setGcmSenderId(gcmSenderId)
            .setStorageBucket(storageBucket)
            .setProjectId(projectId)
            .build()
}
