/*
 * The scope MainActivity.loadCategories is called in: the coroutine scope of the effect that loads
 * the sidebar categories (the function retries on its own and reads nothing from it).
 */
package common

typealias CategoryLoadScope = kotlinx.coroutines.CoroutineScope
