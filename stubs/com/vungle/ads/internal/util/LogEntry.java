// Stand-in for the Vungle SDK log-entry class (obfuscated in its SDK).
package com.vungle.ads.internal.util;

public class LogEntry {
}
