// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members this app calls.
package com.google.android.gms.ads;

public final class VideoOptions {
    private boolean startMuted;
    private boolean customControlsRequested;
    private boolean clickToExpandRequested;

    /**
     * Always false here; the SDK's Builder defaults to starting muted.
     */
    public boolean getStartMuted() {
        return startMuted;
    }

    public boolean getCustomControlsRequested() {
        return customControlsRequested;
    }

    public boolean getClickToExpandRequested() {
        return clickToExpandRequested;
    }
}
