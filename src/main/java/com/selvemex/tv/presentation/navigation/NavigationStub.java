/*
 * Empty final class with no fields or methods of its own.
 */
package com.selvemex.tv.presentation.navigation;

public final class NavigationStub {}
