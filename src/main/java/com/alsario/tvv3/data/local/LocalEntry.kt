/*
 * The selected entry of the theme list (ScreenLambda kind 0 hands it to ComposeItemContent, which
 * compares each row's AppTheme with it): the domain's AppTheme.
 */
package com.alsario.tvv3.data.local

typealias LocalEntry = com.alsario.tvv3.domain.model.AppTheme
