// Stands in for androidx.lifecycle.ViewModelProvider.Factory (shortened name used by the code): a
// factory that hands every call on to the real factory it wraps.
package androidx.lifecycle

class S_2(delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory by delegate
