/*
 * The detail callback the rails screens take: item id, item type and the addon base URL (or
 * null), as the route table's item-click callbacks (NavItemCallback) receive them.
 */
package app.lambda

typealias ItemContent = Function3<Any?, Any?, Any?, Unit>
