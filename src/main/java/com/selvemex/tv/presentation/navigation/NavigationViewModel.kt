/*
 * Hilt-injected view model that holds an IsAuthenticatedUseCase and exposes it as a public
 * property.
 */
package com.selvemex.tv.presentation.navigation

import androidx.lifecycle.ViewModel
import com.selvemex.tv.domain.usecase.auth.IsAuthenticatedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NavigationViewModel @Inject constructor(
    val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : ViewModel()
