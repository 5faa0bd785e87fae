/*
 * Passes messages to a BibleReadFragment held only through a WeakReference, so a queued message
 * does not keep the fragment in memory. A message whose obj equals PAGE_NEXT moves the fragment to
 * its next chapter.
 */
package com.code.bibleproject.bible.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.fragment.BibleReadFragment;

import java.lang.ref.WeakReference;

public class PageHandler extends Handler {

    public static final String  PAGE_NEXT = "PAGE_NEXT";
    WeakReference<BibleReadFragment> reference;

    public  PageHandler(BibleReadFragment fragment){
        reference = new WeakReference<>(fragment);

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
      BibleReadFragment  fragment = reference.get();
        // Drops the message if the fragment was collected or detached, or if its activity is gone
        // or finishing, so nextChapter never runs on a torn-down screen.
        if(fragment!= null &&
                !fragment.isDetached() &&
                fragment.getActivity()!= null &&
                !fragment.getActivity().isFinishing()){
            // Only a String equal to PAGE_NEXT matches; a null obj or any other object is ignored.
            if(PAGE_NEXT.equals(msg.obj)){
                fragment.nextChapter();
            }
        }
    }
}
