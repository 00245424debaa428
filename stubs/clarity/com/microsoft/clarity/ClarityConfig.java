// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity:clarity).
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    private final String projectId;
    private final String userId;
    private final LogLevel logLevel;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
    }

    public String getProjectId() {
        return projectId;
    }
}
