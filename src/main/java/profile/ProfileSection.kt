/*
 * The sections of the profile screen that its actions switch between; LAYOUT is the home-layout
 * editor, opened with a snapshot of the profile's current layout.
 */
package profile

enum class ProfileSection {
    LAYOUT,
}
