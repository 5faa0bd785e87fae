package app.media;

import app.dispatch2.Settings2;

import app.events.AppCallbackHub;

import app.bridge.MultiDelegate;

import app.player.PlayerHandle;

import android.os.Looper;

/**
 * 媒体处理接口，提供创建句柄、准备和释放等操作
 */
public interface MediaSourceHandler {

   MultiDelegate createStream(EventDispatcher eventDispatcher, Settings2 users);
   void release();



   void disable();


   /**
    * Interface fields are implicitly public static final, so this one instance is shared by every
    * implementation.
    */
   AppCallbackHub DEFAULT = new AppCallbackHub(0);

   int getTrackType(Settings2 users);

   void prepare(Looper looper, PlayerHandle playerHandle);

   NoOpListener createHandle(EventDispatcher eventDispatcher, Settings2 users);
}
