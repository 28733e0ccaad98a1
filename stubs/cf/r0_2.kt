/*
 * Stands in for a bounds-provider lambda under its shortened name (() -> Rect?), which a
 * bring-into-view request carries. Plain: the library's lambda type.
 */
package cf

interface r0_2 : () -> Any?
