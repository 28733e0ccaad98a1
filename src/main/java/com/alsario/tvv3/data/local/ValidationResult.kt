/*
 * Holds a validation verdict, an optional error, and collection and folder counts.
 */
package com.alsario.tvv3.data.local

data class ValidationResult(
    val valid: Boolean,
    val error: String? = null,
    val collectionCount: Int = 0,
    val folderCount: Int = 0
)
