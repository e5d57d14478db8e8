// Stand-in for Google Mobile Ads (not served here): video options of native ads. The placeholder
// plays no video, so the options hold nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
