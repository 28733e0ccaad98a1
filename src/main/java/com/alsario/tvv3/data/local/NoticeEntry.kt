/*
 * A notice waiting to be shown on the home screen (the stored pending notice); the home state
 * holds it as pendingNotice until its display timer clears it.
 */
package com.alsario.tvv3.data.local

data class NoticeEntry(val message: String)
