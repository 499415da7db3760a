package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the ZBar scanner module's CaptureActivityHandler. No camera frames are decoded:
 * deliverResult(text) stands for a successful decode and sends the text, as a DECODE_SUCCEEDED
 * message on the main thread, to the capture activity's handleResult(String). Other messages (the
 * activity's restart-preview requests) need no preview here and are ignored. After
 * quitSynchronously nothing more is delivered.
 *
 * The activity is held as a plain Activity and its handleResult looked up by name, so that the
 * module does not depend on the app's class.
 */
public final class CaptureActivityHandler extends Handler {

    public static final int DECODE_SUCCEEDED = 1;

    private final Activity activity;
    private boolean running = true;

    public CaptureActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    /** A decoded text, as the decoder would report it. */
    public void deliverResult(String text) {
        sendMessage(obtainMessage(DECODE_SUCCEEDED, text));
    }

    @Override
    public void handleMessage(Message message) {
        if (running && message.what == DECODE_SUCCEEDED) {
            try {
                activity.getClass().getMethod("handleResult", String.class)
                        .invoke(activity, (String) message.obj);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void quitSynchronously() {
        running = false;
        removeMessages(DECODE_SUCCEEDED);
    }
}
