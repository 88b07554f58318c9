// Sign-in stand-in of the chat SDK: told when the chat login connects or drops.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
