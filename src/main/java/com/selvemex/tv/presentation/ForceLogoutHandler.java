/*
 * Handles each force logout reason it receives by logging it as a warning. It then navigates the
 * NavHostController given at construction to the "device_registration" route, with a
 * NavigationLambda built from 6 as the options block.
 */
package com.selvemex.tv.presentation;

import androidx.navigation.NavHostController;

import com.selvemex.tv.data.local.datastore.TokenManager;

import app.device.NavigationLambda;

import timber.log.Timber;

/**
 * Collector that handles force logout events
 */
public final class ForceLogoutHandler implements W3.e_2 {
    public final NavHostController navController;

    public ForceLogoutHandler(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object obj, z3.b_2 continuation) {
        TokenManager.ForceLogoutReason reason = (TokenManager.ForceLogoutReason) obj;
        Timber.Forest.w("Force logout triggered: " + reason);
        NavigationLambda navOptionsAction = new NavigationLambda(6);
        this.navController.navigate("device_registration", (kotlin.jvm.functions.Function1) navOptionsAction);
        return v3.n_2.a;
    }
}
