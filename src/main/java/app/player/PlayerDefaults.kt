/*
 * Process-wide holder of the secure-session policy the session manager last fetched: the manager
 * writes it through PackageSignature.policyCache, the image interceptor reads it back with
 * currentPolicy(), and policyState lets UI code observe it. Null until a policy is fetched, and
 * again after a failed fetch or a disconnect.
 */
package app.player

import com.alsario.tvv3.alsario.SecureSessionPolicyDto
import kotlinx.coroutines.flow.MutableStateFlow

object PlayerDefaults {
    val policyState = MutableStateFlow<SecureSessionPolicyDto?>(null)

    fun currentPolicy(): SecureSessionPolicyDto? = policyState.value

    fun put(policy: SecureSessionPolicyDto?) {
        policyState.value = policy
    }
}
