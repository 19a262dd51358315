package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for a Play Games real-time message: a() the sender's participant id, b() the bytes.
 */
public class RealTimeMessage {
    private final String senderId;
    private final byte[] data;

    public RealTimeMessage(String senderId, byte[] data) {
        this.senderId = senderId;
        this.data = data;
    }

    public String a() {
        return senderId;
    }

    public byte[] b() {
        return data;
    }
}
