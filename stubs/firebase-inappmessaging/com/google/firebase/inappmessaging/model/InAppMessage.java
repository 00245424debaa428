// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final MessageType messageType;
    private final CampaignMetadata campaignMetadata;
    private final Map<String, String> data;

    protected InAppMessage(MessageType messageType) {
        this(messageType, null, null);
    }

    protected InAppMessage(MessageType messageType, CampaignMetadata campaignMetadata, Map<String, String> data) {
        this.messageType = messageType;
        this.campaignMetadata = campaignMetadata;
        this.data = data;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }

    /** The campaign's custom key/value pairs. */
    public Map<String, String> getData() {
        return data;
    }
}
