/*
 * Stands in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (the controller
 * LocalSoftwareKeyboardController gives) under the name app.settings2.ImeActionHandler casts to:
 * the existing stand-in q2.m1_2, which holds the library's controller (hide() is the library's).
 */
package app.keyboard

typealias KeyboardControllerImpl = q2.m1_2
