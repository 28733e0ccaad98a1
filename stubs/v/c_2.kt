/*
 * Stands in for foundation's context-menu colours (ContextMenuColors) under its shortened name:
 * the value the menu's scope hands each of its items. A plain stand-in: the library keeps the
 * class internal, and no caller reads a colour.
 */
package v

class c_2
