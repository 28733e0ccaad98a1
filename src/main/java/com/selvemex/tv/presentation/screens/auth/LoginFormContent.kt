/*
 * Draws the sign-in form as Compose content: a heading, a username field, a password field with a
 * show/hide toggle, and a gradient submit button. Every field value, the enabled states and the
 * spinner are read from uiState, and each edit goes to the view model's update methods, so what
 * the user sees is whatever the view model stores. The shared focusRequester moves focus from
 * username to password, and focusManager drops focus when the password is submitted. Submitting,
 * by keyboard Done or by the button, reaches viewModel.login only when both fields hold non-blank
 * text.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape

import com.selvemex.tv.AppResources
import com.selvemex.tv.R
import app.ui.theme.AppColors as DeviceColors

/**
 * Holds no state of its own: the caller owns the ui state, the visibility flag and both focus
 * objects, and this class only reads or writes them while composing.
 */
internal class LoginFormContent(
    private val viewModel: UserLoginViewModel,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val uiState: State<UserLoginUiState>,
    private val passwordVisible: MutableState<Boolean>,
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's content
     * lambda. Reading uiState.value during composition subscribes this content, so it recomposes
     * whenever the view model publishes a new state.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Heading and subtitle text come from string resources; the colors are fixed literals,
            // not taken from the theme.
            Text(
                text = stringResource(AppResources.string.auth_sign_in),
                color = Color(0xFFF0F6FC),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(AppResources.string.auth_enter_credentials),
                color = Color(0xFF8B949E),
                fontSize = 14.sp,
            )

            // Separates the heading block from the inputs; the 20.dp spacing of the enclosing
            // column applies around it as well.
            HorizontalDivider(color = Color(0xFF30363D))

            // The field shows uiState's username, not a local copy, so each keystroke only appears
            // after updateUsername stores it and the state changes. The Next key calls
            // requestFocus on the shared requester, which works only because the password field
            // below attaches that same requester. The field is disabled while a login is loading.
            OutlinedTextField(
                value = uiState.value.username,
                onValueChange = viewModel::updateUsername,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color(0xFFF0F6FC)),
                placeholder = { Text(stringResource(R.string.auth_username_hint), color = DeviceColors.TextMuted) },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null, tint = DeviceColors.TextMuted) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next, keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
                enabled = !uiState.value.isLoading,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFFF0F6FC),
                    unfocusedTextColor = Color(0xFFE6EDF3),
                    focusedContainerColor = Color(0xFF0D1117).copy(alpha = 0.5f),
                    unfocusedContainerColor = Color(0xFF0D1117).copy(alpha = 0.5f),
                    focusedBorderColor = Color(0xFF58A6FF),
                    unfocusedBorderColor = Color(0xFF30363D),
                ),
                shape = RoundedCornerShape(12.dp),
            )

            // This field is the one the focusRequester points at. Its Done action clears focus,
            // closing the keyboard, and then checks both fields itself, so Done on an empty or
            // whitespace-only input does nothing. Because the field is disabled while loading,
            // Done cannot fire a second login during a request.
            OutlinedTextField(
                value = uiState.value.password,
                onValueChange = viewModel::updatePassword,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color(0xFFF0F6FC)),
                placeholder = { Text(stringResource(R.string.auth_password_hint), color = DeviceColors.TextMuted) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null, tint = DeviceColors.TextMuted) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The icon shows the action it offers: VisibilityOff while the text is
                        // shown, Visibility while it is masked. Tapping it flips passwordVisible,
                        // which also switches the visual transformation, so the masking changes
                        // only on screen and the stored password is never altered.
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = null,
                            tint = DeviceColors.TextMuted,
                        )
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, keyboardType = KeyboardType.Password),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    if (uiState.value.username.isNotBlank() && uiState.value.password.isNotBlank()) viewModel.login()
                }),
                enabled = !uiState.value.isLoading,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFFF0F6FC),
                    unfocusedTextColor = Color(0xFFE6EDF3),
                    focusedContainerColor = Color(0xFF0D1117).copy(alpha = 0.5f),
                    unfocusedContainerColor = Color(0xFF0D1117).copy(alpha = 0.5f),
                    focusedBorderColor = Color(0xFF58A6FF),
                    unfocusedBorderColor = Color(0xFF30363D),
                ),
                shape = RoundedCornerShape(12.dp),
            )

            // This is the same blank check the Done key uses, plus not loading. For example,
            // username "admin" and password "   " give false, because isNotBlank treats
            // whitespace-only text as blank.
            val canSubmit = uiState.value.username.isNotBlank() && uiState.value.password.isNotBlank() && !uiState.value.isLoading
            // The disabled brush repeats one grey stop twice, so it is drawn as a flat color while
            // still keeping the Brush type of the enabled gradient.
            val btnBrush = if (canSubmit)
                Brush.horizontalGradient(listOf(Color(0xFF3B82F6), Color(0xFF2563EB)))
            else
                Brush.horizontalGradient(listOf(Color(0xFF30363D), Color(0xFF30363D)))

            // The gradient is drawn by the box; the button itself stays transparent on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(btnBrush),
                contentAlignment = Alignment.Center,
            ) {
                // fillMaxSize makes the button cover the whole 52.dp clipped box, so its touch
                // area matches the painted gradient. Both container colors are transparent and
                // elevation is null, so no surface or shadow hides the box's brush in either the
                // enabled or the disabled state. The button is enabled only when canSubmit is
                // true, so login is not called from here with blank fields or during a request.
                Button(
                    onClick = viewModel::login,
                    modifier = Modifier.fillMaxSize(),
                    enabled = canSubmit,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                    ),
                    elevation = null,
                ) {
                    // While loading, a small white spinner takes the place of the icon and label.
                    // The button is already disabled at that point because canSubmit is false.
                    if (uiState.value.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // Puts the icon and the label side by side, 8.dp apart and centered
                        // vertically.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both the icon and the text are white in every state, because the
                            // brush behind them carries the enabled or disabled look.
                            Icon(Icons.AutoMirrored.Filled.Login, contentDescription = null, tint = Color.White)
                            Text(
                                text = stringResource(AppResources.string.auth_sign_in_button),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        }
    }
}
