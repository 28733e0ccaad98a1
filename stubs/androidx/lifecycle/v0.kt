// Stands in for androidx.lifecycle.ViewModel (shortened name used by the code): the library's own class.
package androidx.lifecycle

typealias v0 = ViewModel
