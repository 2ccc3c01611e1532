// Stand-in for the IM UI kit's event (com.hyphenate.easeui.model.EaseEvent), which can't run here: the events the
// app posts through LiveDataBus, keyed by their name, with the members the app reads.
package com.hyphenate.easeui.model;

public class EaseEvent {

    public enum TYPE {
        MESSAGE, CONTACT, GROUP, CHAT_ROOM, NOTIFY, GROUP_LEAVE, CHAT_ROOM_LEAVE
    }

    public String event;
    public TYPE type;

    public static EaseEvent create(String event, TYPE type) {
        EaseEvent easeEvent = new EaseEvent();
        easeEvent.event = event;
        easeEvent.type = type;
        return easeEvent;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }

    public boolean isContactChange() {
        return type == TYPE.CONTACT;
    }

    public boolean isGroupChange() {
        return type == TYPE.GROUP;
    }

    public boolean isNotifyChange() {
        return type == TYPE.NOTIFY;
    }

    public boolean isGroupLeave() {
        return type == TYPE.GROUP_LEAVE;
    }

    public boolean isChatRoomLeave() {
        return type == TYPE.CHAT_ROOM_LEAVE;
    }
}
