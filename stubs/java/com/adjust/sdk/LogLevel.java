/*
 * Stand-in for Adjust's log levels (the SDK at the v4 API the app calls is not served).
 */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
