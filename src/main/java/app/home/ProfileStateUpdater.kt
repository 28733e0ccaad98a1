/*
 * Applies one event to a pair of states, with kind choosing how the event updates each of them.
 */
package app.home

import app.account.AvatarCatalogItem
import com.alsario.tvv3.domain.model.UserProfile

class ProfileStateUpdater(
    val primaryState: b1.d1_2<Any?>,
    /** Second state; what it holds depends on [kind]. */
    val secondaryState: b1.d1_2<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val result = param as u1.g0_2
                // b() is read twice. The counter in secondaryState, which must hold an Int, grows
                // by one only when b() is true.
                val success = result.b()
                primaryState.value = success
                if (result.b()) {
                    secondaryState.value = (secondaryState.value as Int) + 1
                }
            }

            1 -> {
                val user = param as UserProfile
                primaryState.value = true
                secondaryState.value = user
            }

            2 -> {
                val color = param as AvatarCatalogItem
                val current = primaryState.value as String?
                val id = color.id
                // Picking the item that is already selected clears the selection and resets the
                // second state. Otherwise the new id is stored, and the colour is copied only when
                // bgColor is non-null.
                if (current == id) {
                    primaryState.value = null
                    secondaryState.value = "#1E88E5"
                } else {
                    primaryState.value = id
                    color.bgColor?.let { bg ->
                        secondaryState.value = bg
                    }
                }
            }

            3 -> {
                val query = param as String
                primaryState.value = query
                secondaryState.value = null
            }

            else -> {
                val result2 = param as u1.g0_2
                // Acts only when b() is false while the first state holds true, and then swaps the
                // two flags. The first state must hold a Boolean.
                if (!result2.b() && primaryState.value as Boolean) {
                    secondaryState.value = true
                    primaryState.value = false
                }
            }
        }
    }
}
