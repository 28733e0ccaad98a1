// Stands in for androidx.datastore.core.ReadScope ; hands on to the library's ReadScope it wraps
// (a(source) is ReadScope.readData).
package n4

open class c_2(val scope: androidx.datastore.core.ReadScope<*>) {
    companion object {
        @JvmStatic
        suspend fun a(source: c_2): Any? = source.scope.readData()
    }
}
