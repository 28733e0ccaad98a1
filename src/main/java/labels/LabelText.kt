/*
 * A chip's label content (kind 12: the import-mode chips that are not selected): the same label
 * lambda as app.home.ChipLabel.
 */
package labels

typealias LabelText = app.home.ChipLabel
