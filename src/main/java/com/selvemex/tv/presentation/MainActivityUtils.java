/*
 * Declares an empty final class with no fields or methods.
 */
package com.selvemex.tv.presentation;

public final class MainActivityUtils {
}
