/*
 * Fans media-load events out to every registered listener entry by wrapping each event in a task
 * object tagged with an integer kind. Each task is posted to that entry's own handler through
 * Util.postOrRun, which runs it inline when the caller is already on that handler's thread.
 * Because the list is a CopyOnWriteArrayList, each dispatch loop walks a snapshot, so listeners
 * added or removed mid-dispatch raise no ConcurrentModificationException. The window index and
 * period id travel with the dispatcher, and each task gets them through the `this` reference.
 */
package app.media;

import app.dispatch2.EventTask;

import app.tasks.LoadEventTask;
import app.tasks.ListenerEntry;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件分发器，管理媒体加载事件的监听器集合。
 * <p>
 * 通过封装监听器列表、媒体项索引和媒体项ID信息，简化事件分发流程。
 */
public final class EventDispatcher {

   // 监听器列表
   public final CopyOnWriteArrayList<ListenerEntry> listeners;

   // 媒体项索引
   public final int windowIndex;

   // 媒体项ID
   public final MediaSource.MediaPeriodId mediaPeriodId;

   /**
    * 构造方法，初始化事件分发器。
    *
    * @param listeners      监听器列表
    * @param windowIndex    媒体项索引
    * @param mediaPeriodId  媒体项ID
    */
   public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      // The list reference is stored, not copied, so entries later added to the caller's list are
      // reached by later dispatches.
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
   }

   // 转换时间，未设置的时间值原样返回
   public long toMillis(long time) {
      // Converts microseconds to milliseconds, for example 2,500,000 becomes 2500; the unset-time
      // sentinel tested on the next line is returned unchanged instead of being scaled.
      time = Util.usToMs(time);
      return time == -9223372036854775807L ? -9223372036854775807L : time;
   }

   public void dispatchUpstreamDiscarded(MediaLoadData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         MediaSourceEventListener listener = (MediaSourceEventListener) entry.listener;
         // Upstream-discarded events carry no load info, so null is passed with kind 5.
         LoadEventTask task = new LoadEventTask(this, listener, null, mediaData, 5);
         Util.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadCompleted(LoadEventInfo loadInfo, MediaLoadData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         // Entries reaching this method must hold a MediaSourceEventListener, or the cast throws.
         MediaSourceEventListener listener = (MediaSourceEventListener)entry.listener;
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 1);
         Util.postOrRun(entry.handler, task);
      }

   }

   /**
    * Kind 0 marks load-started; completed uses 1 and canceled uses 2 within the same LoadEventTask
    * class.
    */
   public void dispatchLoadStarted(LoadEventInfo loadInfo, MediaLoadData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         MediaSourceEventListener listener = (MediaSourceEventListener)entry.listener;
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 0);
         Util.postOrRun(entry.handler, task);
      }

   }

   /**
    * Errors use a separate EventTask class that also carries the exception and the canceled flag,
    * so its kind 2 does not collide with the LoadEventTask canceled kind.
    */
   public void dispatchLoadError(LoadEventInfo loadInfo, MediaLoadData mediaData, IOException error, boolean wasCanceled) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         // The listener is passed on without a cast, so this path does not check its type here.
         Object listener = entry.listener;
         EventTask task = new EventTask(this, listener, loadInfo, mediaData, error, wasCanceled, 2);
         Util.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadCanceled(LoadEventInfo loadInfo, MediaLoadData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         MediaSourceEventListener listener = (MediaSourceEventListener)entry.listener;
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 2);
         Util.postOrRun(entry.handler, task);
      }

   }
}
