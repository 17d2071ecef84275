// Stand-in for the Unity player (not available here): UnitySendMessage logs and records each message
// so a run or test can read what the game got.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    private static final List<Message> messages = new ArrayList<>();

    /** One message sent to the game. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String msg;

        Message(String gameObject, String method, String msg) {
            this.gameObject = gameObject;
            this.method = method;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(\"" + msg + "\")";
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String msg) {
        Message message = new Message(gameObject, method, msg);
        synchronized (messages) {
            messages.add(message);
        }
        Log.i("UnityStandIn", "UnitySendMessage " + message);
    }

    /**
     * This is not a member of Unity's UnityPlayer. It returns a copy of the list taken under its
     * lock, so later sends don't change it.
     */
    public static List<Message> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static void clearMessages() {
        synchronized (messages) {
            messages.clear();
        }
    }
}
