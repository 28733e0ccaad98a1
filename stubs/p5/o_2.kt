/*
 * Stands in for androidx.tv.material3.ClickableSurfaceColors under its shortened name (not served here): the
 * plain, focused and pressed values (see p5.States).
 */
package p5

class o_2(container: Long?, content: Long?, focusedContainer: Long?, focusedContent: Long?, pressedContainer: Long?, pressedContent: Long?) : ColorSet(container, content, focusedContainer, focusedContent, pressedContainer, pressedContent)
