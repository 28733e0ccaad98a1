// Stands in for androidx.lifecycle.Lifecycle (shortened name used by the code; the lifecycle a
// suspended awaitStarted keeps): the library's own class.
package androidx.lifecycle

typealias q_2 = Lifecycle
