/*
 * The theme kind of a theme-list entry (Triple(theme, name, description)); ItemMapper 10 keys the
 * entry by its name. It is the app's AppTheme.
 */
package com.alsario.tvv3.data.local

typealias DataKind = com.alsario.tvv3.domain.model.AppTheme
