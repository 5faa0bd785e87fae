/*
 * Describes a media handler that is first prepared with a looper and a player id, then builds
 * streams or handles for a given Format, each tied to an EventDispatcher, until it is disabled or
 * released. DEFAULT is a single shared instance built when the interface initializes.
 */
package app.media;

import com.google.android.exoplayer2.Format;

import app.events.AppCallbackHub;

import app.bridge.MultiDelegate;

import com.google.android.exoplayer2.analytics.PlayerId;

import android.os.Looper;

/**
 * 媒体处理接口，提供创建句柄、准备和释放等操作
 */
public interface MediaSourceHandler {

   MultiDelegate createStream(EventDispatcher eventDispatcher, Format users);
   void release();



   void disable();


   AppCallbackHub DEFAULT = new AppCallbackHub(0);

   int getTrackType(Format users);

   void prepare(Looper looper, PlayerId playerHandle);

   NoOpListener createHandle(EventDispatcher eventDispatcher, Format users);
}
