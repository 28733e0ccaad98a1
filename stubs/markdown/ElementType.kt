/*
 * Stands in for the markdown parser's element type (org.intellij.markdown.IElementType of
 * org.jetbrains:markdown, which is no dependency here) under the name the code calls: a named kind
 * of markdown node. Its one caller, MarkerFormatter, takes it as an argument and ignores it.
 */
package markdown

open class ElementType(@JvmField val name: String) {
    override fun toString(): String = name
}
