// Stands in for com.google.firebase.components.Qualified (shortened name used by the code; a
// qualifier annotation class and a type): the library's own class.
package u8

typealias p_2<T> = com.google.firebase.components.Qualified<T>
