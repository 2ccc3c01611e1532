// Stand-in for the IM SDK's EMFileMessageBody (com.hyphenate.chat), whose SDK can't run here: the picture, video or
// file a message carries, by its local address (the stand-in uploads nothing).
package com.hyphenate.chat;

import android.net.Uri;

public class EMFileMessageBody extends EMMessageBody {

    private final Uri localUri;

    public EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public String getFileName() {
        return localUri.getLastPathSegment();
    }
}
