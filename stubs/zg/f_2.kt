/*
 * Stands in for kotlin-reflect's SmartList (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.utils.SmartList, which it extends): a list optimised for zero or
 * one element.
 */
package zg

import kotlin.reflect.jvm.internal.impl.utils.SmartList

class f_2 : SmartList<Any?>()
