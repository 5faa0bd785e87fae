/*
 * Sleep-timer countdown run every second on the fragment's Timer. It advances
 * AudioSheet.currentCloseTime only while audio plays, updates the sheet's countdown text, and on
 * expiry pauses playback and cancels itself.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

import com.code.bibleproject.audio.AudioPlayer;

import java.util.TimerTask;

class CloseTimerTask extends TimerTask {
    
    private final long timeDelay;
    private final long decreaseTime;
    final AudioSheet sheet;



    public CloseTimerTask(AudioSheet sheet, long decreaseTime, long timeDelay) {
        this.sheet = sheet;
        this.decreaseTime = decreaseTime;
        this.timeDelay = timeDelay;
    }
    @Override
    public void run() {
        // counts down only while playing
        if (AudioPlayer.getState() == 1004) {
            // With timeDelay 60,000 and decreaseTime 1000, the first playing tick leaves 59,000;
            // paused ticks skip this step, so pausing freezes the countdown.
            AudioSheet.currentCloseTime += decreaseTime;
            long leftTime = timeDelay - AudioSheet.currentCloseTime;
            if (leftTime > 0) {
                sheet.bibleFragment.requireActivity().runOnUiThread(()->{
                    sheet.closeTimerText.setText(AudioSheet.convertSecToTimeString(leftTime));
                });


            } else {
                sheet.bibleFragment.requireActivity().runOnUiThread(()-> {
                    expireCloseTimer();
                });
            }
        }
    }

    private void expireCloseTimer() {
        // The state is checked again on the UI thread because playback may have changed since the
        // tick was posted.
        if (AudioPlayer.getState() == 1004) {
            sheet.audioPlayer.pause();
            sheet.checkPlayingStatus();
            sheet.timerSheet.complete();
            sheet.timerCloseStart=false;
        }
        sheet.closeTimerText.setVisibility(View.GONE);
        sheet.cancelTimerTask();
    }

}
