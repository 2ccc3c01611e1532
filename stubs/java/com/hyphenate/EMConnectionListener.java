// Stand-in for the IM SDK's EMConnectionListener (com.hyphenate), whose SDK can't run here: told when the client
// connects (on log-in) and disconnects.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
