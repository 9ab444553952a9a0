package ipc;

import ads.internal.client.VideoControllerStub;
import ads.internal.client.VideoLifecycleListener;

public final class VideoControllerImpl extends VideoControllerStub {
    /**
     * Shared monitor. This class never synchronizes on it itself.
     */
    public final Object lock = new Object();
    public VideoLifecycleListener lifecycleCallbacks;
}
