/*
 * Where the library is kept: on the device or in the user's account.
 */
package com.alsario.tvv3.domain.model

enum class LibrarySourceMode {
    LOCAL,
    ACCOUNT
}
