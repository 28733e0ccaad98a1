/*
 * Stands in for androidx.tv.material3.Typography under its shortened name (not served here): the
 * same fifteen styles a..o as androidx.compose.material3's Typography in effect, held by y0.q1_2.
 */
package p5

import androidx.compose.material3.Typography

class b3_2(typography: Typography) : y0.q1_2(typography)
