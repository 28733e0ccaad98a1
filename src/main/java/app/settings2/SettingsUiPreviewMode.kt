/*
 * Whether the settings screens run as a UI preview, where a chosen home layout shows at once
 * instead of when the store's layout flow emits it. The program runs them against the real store.
 */
package app.settings2

const val settingsUiPreviewMode = false
