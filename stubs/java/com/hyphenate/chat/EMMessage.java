// Stand-in for the IM SDK's EMMessage (com.hyphenate.chat), whose SDK can't run here: a message from the
// logged-in user to a peer, with its body and attributes.
package com.hyphenate.chat;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    public static EMMessage createTextSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress,
                                                      String buildingName, String username) {
        return new EMMessage(Type.LOCATION,
                new EMLocationMessageBody(locationAddress, latitude, longitude, buildingName), username);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, new EMFileMessageBody(imageUri), username);
    }

    /**
     * The thumbnail path and length are dropped here, where the SDK's video body keeps both.
     */
    public static EMMessage createVideoSendMessage(Uri videoUri, String thumbPath, int timeLength, String username) {
        return new EMMessage(Type.VIDEO, new EMFileMessageBody(videoUri), username);
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String username) {
        return new EMMessage(Type.FILE, new EMFileMessageBody(fileUri), username);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Worked out against whoever is logged in at each call, so a message reads SEND to its sender
     * and RECEIVE once its receiver logs in; the SDK keeps the direction on the message.
     */
    public Direct direct() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    public synchronized void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public synchronized boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
