/*
 * Base of the settings screen's actions (sign-in, layout choice, one toggle or value per setting);
 * each subclass carries the new value.
 */
package app.settings2

abstract class SettingAction
