/*
 * Server-side binder stub for a remote video controller. asInterface turns a binder into a
 * controller, and dispatchTransaction decodes incoming transaction codes 1 to 13 into calls on the
 * controller methods, writing results into the reply parcel. Subclasses supply the actual playback
 * behavior.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class VideoControllerStub extends BinderStub implements RemoteVideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * A null binder yields null. A binder in this process that already implements the interface is
     * returned as is, and any other binder is wrapped in a proxy that makes cross-process calls.
     */
    public static RemoteVideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof RemoteVideoController) {
            return (RemoteVideoController) queryLocalInterface;
        }
        return new RemoteVideoControllerProxy(iBinder);
    }

    /**
     * Each handled case writes the no-exception header before any result, matching the reply
     * layout the proxy side reads, and then returns true. Any other code returns false to mark it
     * as unhandled.
     */
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        RemoteVideoLifecycleCallbacks callbacks;
        switch (code) {
            case 1:
                play();
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3:
                // Booleans travel as ints: any nonzero value reads as true, and results are
                // written back as 1 or 0.
                boolean muted = data.readInt() != 0;
                ParcelHelper.finishReading(data);
                mute(muted);
                reply.writeNoException();
                return true;
            case 4:
                boolean isMuted = isMuted();
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(isMuted ? 1 : 0);
                return true;
            case 5:
                // Playback state is sent as a plain int whose meaning is defined by the controller
                // implementation.
                int playbackState = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(playbackState);
                return true;
            case 6:
                float currentTime = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            case 7:
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 8:
                // A null binder clears the callbacks. An in-process callbacks object is used
                // directly; otherwise the binder is wrapped in a proxy.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    callbacks = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof RemoteVideoLifecycleCallbacks) {
                        callbacks = (RemoteVideoLifecycleCallbacks) queryLocalInterface;
                    } else {
                        callbacks = new RemoteVideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                ParcelHelper.finishReading(data);
                setVideoLifecycleCallbacks(callbacks);
                reply.writeNoException();
                return true;
            case 9:
                float aspectRatio = getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                return true;
            case 10:
                boolean customControlsEnabled = isCustomControlsEnabled();
                reply.writeNoException();
                ClassLoader customControlsClassLoader = ParcelHelper.classLoader;
                reply.writeInt(customControlsEnabled ? 1 : 0);
                return true;
            case 11:
                callbacks = getVideoLifecycleCallbacks();
                reply.writeNoException();
                // The callbacks go back as an interface reference; writeInterface receives
                // whatever getVideoLifecycleCallbacks returned, including null.
                ParcelHelper.writeInterface(reply, callbacks);
                return true;
            case 12:
                boolean clickToExpandEnabled = isClickToExpandEnabled();
                reply.writeNoException();
                ClassLoader clickToExpandClassLoader = ParcelHelper.classLoader;
                reply.writeInt(clickToExpandEnabled ? 1 : 0);
                return true;
            case 13:
                stop();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
