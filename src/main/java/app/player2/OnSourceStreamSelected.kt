/*
 * Wraps a Stream as a LiveTvAction (a SessionItem), and data-class equality compares that stream.
 */
package app.player2

import com.alsario.tvv3.domain.model.Stream

data class OnSourceStreamSelected(val stream: Stream) : LiveTvAction()
