/*
 * One entry of a selectable list, holding the item that clicking it selects.
 */
package app.lists

class ListEntryItem(val item: Any?)
