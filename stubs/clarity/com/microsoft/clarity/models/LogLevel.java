// Stand-in for Microsoft Clarity's LogLevel (com.microsoft.clarity:clarity).
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
