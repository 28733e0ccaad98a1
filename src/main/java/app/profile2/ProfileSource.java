/*
 * Contract for objects that expose one UserProfile through getProfile.
 */
package app.profile2;

import com.alsario.tvv3.domain.model.UserProfile;

public interface ProfileSource {
    UserProfile getProfile();
}
