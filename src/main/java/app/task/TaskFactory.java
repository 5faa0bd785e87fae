/*
 * Builds QueuedTask objects for an integer id and a supplier. Every task shares one static
 * AdsLoadHelper built with 4 and gets the fixed arguments 9 and false.
 */
package app.task;

import app.common.IntHolder;

import app.dispatch3.AdsLoadHelper;

import app.work.QueuedTask;

public abstract class TaskFactory {

   public static final AdsLoadHelper sharedPool = new AdsLoadHelper(4);

   public static QueuedTask create(int id, Supplier supplier) {
      IntHolder key = new IntHolder(id);
      AdsLoadHelper pool = sharedPool;
      return new QueuedTask(9, key, supplier, pool, false);
   }
}
