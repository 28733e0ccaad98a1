/*
 * The display settings the player screen starts with (all defaults) and hands to its view.
 */
package com.alsario.tvv3.data.local

class PlayerDisplaySettings
