// Stand-in for Prebid Mobile's InitializationStatus (org.prebid:prebid-mobile-sdk): the outcome of SDK init with a description.
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED,
    FAILED;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
