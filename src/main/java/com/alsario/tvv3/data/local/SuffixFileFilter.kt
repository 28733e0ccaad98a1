/*
 * FileFilter accepting any file whose name ends with a case-sensitive suffix.
 */
package com.alsario.tvv3.data.local

import java.io.File
import java.io.FileFilter

class SuffixFileFilter(
    private val suffix: String
) : FileFilter {
    override fun accept(file: File): Boolean = file.name.endsWith(suffix)
}
