/*
 * Base of the events the detail screen sends to DetailViewModel.onEvent; the events without
 * arguments are its nested objects.
 */
package app.detail

abstract class DetailEvent {
    /** A key was pressed while the screen had no captured focus. */
    object KeyDown : DetailEvent()
}
