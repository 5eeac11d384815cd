// Stand-in for the premium SDK's startup tracker (an ad and billing service, not to be had here): keeps the start time.
package com.zipoapps.premiumhelper.performance;

public class StartupPerformanceTracker {

    public static final Companion companion = new Companion();
    private static final StartupPerformanceTracker TRACKER = new StartupPerformanceTracker();

    public StartupData startupData = new StartupData();

    public static class Companion {

        public StartupPerformanceTracker getInstance() {
            return TRACKER;
        }
    }

    public static class StartupData {

        public long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }
    }
}
