/*
 * Stands in for androidx.tv.material3's Text (a3_2), Typography (b3_2), LocalTypography (c3_2)
 * Surface/Button (o1_2) and Switch (m2_2) under the shortened names some project files import from ui.style:
 * the same stand-ins as package p5.
 */
package ui.style

typealias a3_2 = p5.a3_2
typealias b3_2 = p5.b3_2
typealias c3_2 = p5.c3_2
typealias o1_2 = p5.o1_2
typealias m2_2 = p5.m2_2
