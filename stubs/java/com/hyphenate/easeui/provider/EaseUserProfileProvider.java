// Stand-in for the IM UI kit's EaseUserProfileProvider (com.hyphenate.easeui.provider), which needs the whole IM
// SDK: the app's nicknames and avatars of IM users.
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {

    EaseUser getUser(String username);
}
