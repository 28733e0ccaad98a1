/*
 * Which section a settings screen shows; LAYOUT is the one a reset action returns to.
 */
package app.sections

enum class SectionKind {
    LAYOUT,
}
