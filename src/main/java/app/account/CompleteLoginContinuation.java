/*
 * Keeps completeLogin's locals across suspension: device id, username, password, token, the login
 * response and a stage counter. Each resumption goes back through the view model's static completeLink.
 */
package app.account;

import be.ContinuationImpl;
import com.alsario.tvv3.alsario.AlsaRioLoginResponseDto;

/** Suspend state for DeviceLinkViewModel.completeLogin. */
public final class CompleteLoginContinuation extends ContinuationImpl {

    public final DeviceLinkViewModel owner;

    public CompleteLoginContinuation(DeviceLinkViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public String deviceId;
    public String password;
    public int stage;
    public String username;
    public String token;
    public AlsaRioLoginResponseDto response;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Sets the sign bit to flag re-entry, and the three leading arguments are passed as null.
        resultState |= Integer.MIN_VALUE;
        return DeviceLinkViewModel.completeLink(owner, null, null, null, this);
    }
}
