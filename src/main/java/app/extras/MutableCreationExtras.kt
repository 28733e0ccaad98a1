/*
 * Extras container seeded with another container's entries at construction, then read and written
 * by typed key through the inherited map.
 */
package app.extras

/**
 * Değişebilir CreationExtras implementasyonu
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        this.extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ExtrasKey<T>): T? {
        return extras[key] as T?
    }

    fun <T> set(key: ExtrasKey<T>, value: T) {
        extras[key] = value
    }
}
