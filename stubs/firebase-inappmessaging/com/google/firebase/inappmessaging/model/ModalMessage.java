// Stand-in for Firebase In-App Messaging's ModalMessage (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    public ModalMessage(CampaignMetadata campaignMetadata, Text title, Text body, Action action, Map<String, String> data) {
        super(MessageType.MODAL, campaignMetadata, data);
        this.title = title;
        this.body = body;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public Action getAction() {
        return action;
    }
}
