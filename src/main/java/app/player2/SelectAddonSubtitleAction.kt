/*
 * Live TV action carrying an addon subtitle to select.
 */
package app.player2

import com.alsario.tvv3.domain.model.Subtitle

internal data class OnSelectAddonSubtitle(val subtitle: Subtitle) : LiveTvAction()
