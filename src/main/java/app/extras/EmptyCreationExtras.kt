/*
 * Extras container holding nothing; every key lookup returns null.
 */
package app.extras

/**
 * Boş CreationExtras implementasyonu
 */
object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: ExtrasKey<T>): T? = null
}
