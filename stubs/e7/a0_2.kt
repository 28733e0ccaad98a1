/*
 * Stands in for the markdown parser's MarkdownElementType (org.jetbrains:markdown, no dependency
 * here; its base IElementType stands as markdown.ElementType) under its shortened name: a named node
 * kind, a token when leaf. (kind, name, leaf) is the compiled defaults constructor form; kind is its
 * defaults mask.
 */
package e7

open class a0_2(name: String, @JvmField val leaf: Boolean) : markdown.ElementType(name) {
    constructor(name: String) : this(name, false)

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, name: String, leaf: Boolean) : this(name, leaf)
}
