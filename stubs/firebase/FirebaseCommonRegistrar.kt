/*
 * Stands in for com.google.firebase.FirebaseCommonRegistrar under the member names of a minified
 * Firebase build: a(value) is its safeValue (spaces and slashes made underscores), which the served
 * firebase-common keeps private, so it is reached by reflection.
 */
package firebase

object FirebaseCommonRegistrar {
    private val safeValue = com.google.firebase.FirebaseCommonRegistrar::class.java
        .getDeclaredMethod("safeValue", String::class.java)
        .apply { isAccessible = true }

    @JvmStatic
    fun a(value: String): String = safeValue.invoke(null, value) as String
}
