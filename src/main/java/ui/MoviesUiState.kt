package ui

/**
 * The movies screen's state. MoviesViewModel starts from a default one and nothing reads a field
 * of it yet.
 */
class MoviesUiState
