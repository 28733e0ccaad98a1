/*
 * Stands in for androidx.compose.ui.platform.SoftwareKeyboardController under its shortened name
 * (an interface extending the library's); q2.m1_2 holds the library's controller.
 */
package q2

import androidx.compose.ui.platform.SoftwareKeyboardController

interface j2_2 : SoftwareKeyboardController
