/*
 * Callbacks for a Smack-based XMPP client: login success or failure, and each incoming Message.
 */
package com.miladex.cricketkhela.smack;

import org.jivesoftware.smack.packet.Message;

public interface SmackListener {
    void onLoginSuccess();

    void onLoginFailed();

    void onReceiveMessage(Message message);
}
