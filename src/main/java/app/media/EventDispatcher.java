package app.media;

import app.dispatch2.EventTask;

import app.tasks.LoadEventTask;
import app.tasks.ListenerEntry;
import app.tasks.SourceEventListener;
import app.tasks.LoadInfo;
import app.tasks.MediaData;
import app.tasks.PeriodId;

import com.vungle.ads.internal.load.j_2;

import app.platform.AppConstants;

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
   public final PeriodId mediaPeriodId;

   /**
    * 构造方法，初始化事件分发器。
    *
    * @param listeners      监听器列表
    * @param windowIndex    媒体项索引
    * @param mediaPeriodId  媒体项ID
    */
   public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
      // The list is kept by reference, so later additions are seen by later dispatches.
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
   }

   // 转换时间，未设置的时间值原样返回
   public long toMillis(long time) {
      time = AppConstants.usToMs(time);
      return time == -9223372036854775807L ? -9223372036854775807L : time;
   }

   public void dispatchUpstreamDiscarded(MediaData mediaData) {
      // CopyOnWriteArrayList iterators walk a snapshot, so listeners added or removed mid-dispatch
      // do not affect this pass.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         Object listener = entry.listener;
         // Each listener gets its own task, run on its entry's handler through postOrRun.
         j_2 task = new j_2(this, listener, mediaData, 5);
         AppConstants.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadCompleted(LoadInfo loadInfo, MediaData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         // Entries reaching this method must hold a SourceEventListener, or the cast throws.
         SourceEventListener listener = (SourceEventListener)entry.listener;
         // Event 1 is load-completed; started uses 0 and canceled uses 2.
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 1);
         AppConstants.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadStarted(LoadInfo loadInfo, MediaData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = (SourceEventListener)entry.listener;
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 0);
         AppConstants.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadError(LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         Object listener = entry.listener;
         // Errors travel in a separate task type carrying the exception and the cancel flag.
         EventTask task = new EventTask(this, listener, loadInfo, mediaData, error, wasCanceled, 2);
         AppConstants.postOrRun(entry.handler, task);
      }

   }

   public void dispatchLoadCanceled(LoadInfo loadInfo, MediaData mediaData) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = (SourceEventListener)entry.listener;
         LoadEventTask task = new LoadEventTask(this, listener, loadInfo, mediaData, 2);
         AppConstants.postOrRun(entry.handler, task);
      }

   }
}
