// Stands in for androidx.compose.runtime.State under the project's descriptive name
// app.slots.ShaderState: the same State stand-in as app.slots.State (b1.f3_2 over the runtime's State).
package app.slots

typealias ShaderState<T> = State<T>
