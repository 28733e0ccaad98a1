/*
 * Stands in for kotlin.reflect.KFunction as the compiled code casts a function reference to it
 * (shortened name): a marker the function-reference stand-ins (c.y_2) carry.
 */
package qe

interface g_2
