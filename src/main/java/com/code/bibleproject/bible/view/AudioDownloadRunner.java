/*
 * Refreshes the download progress shown on an AudioDownloadSheet, reading and writing that sheet's
 * fields directly. The selector picks the job. With 0 it recounts the downloaded chapters for the
 * sheet's book and audio type, then updates the progress bar, the count text and the percentage on
 * the linked audio sheet. Any other value shows the book as complete, using its full chapter count
 * and a done icon, and asks the audio sheet to recheck its download status.
 */
package com.code.bibleproject.bible.view;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.AudioDownloader;
import com.code.bibleproject.bible.ModelBible;

public final class AudioDownloadRunner implements Runnable {
    public final int selector;
    public final AudioDownloadSheet target;

    public AudioDownloadRunner(AudioDownloadSheet target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        AudioDownloadSheet sheet = this.target;
        switch (selector) {
            case 0:
                // Counts using the totalCount from before this update; the next line refreshes it.
                sheet.currentChapterCount = sheet.getDownloadCompleteNum(sheet.audio_type, sheet.book);
                sheet.progressBar.setProgress(sheet.currentChapterCount);
                sheet.totalCount = ModelBible.getChapterCount(sheet.book);
                // A count at or past the chapter total shows the total and 100%, so a book with
                // zero chapters lands here whenever the count is non-negative.
                if (sheet.totalCount <= sheet.currentChapterCount) {
                    sheet.currentCountText.setText(String.valueOf(sheet.totalCount));
                    sheet.audioSheet.setDownloadProgress(100);
                } else if (AudioDownloader.getState() != 1003) {
                    sheet.currentCountText.setText(String.valueOf(sheet.currentChapterCount));
                    // This branch runs only when totalCount exceeds the count, so the division
                    // never sees zero for a non-negative count; integer division rounds down, e.g.
                    // 12 of 50 chapters gives 1200 / 50 = 24.
                    sheet.audioSheet.setDownloadProgress((sheet.currentChapterCount * 100) / sheet.totalCount);
                }
                return;
            default:
                // Shows the full chapter count regardless of the last recount.
                sheet.currentCountText.setText(String.valueOf(ModelBible.getChapterCount(sheet.book)));
                sheet.progressBar.setProgress(ModelBible.getChapterCount(sheet.book));
                sheet.rotate_icon.setImageDrawable(sheet.getContext().getResources().getDrawable(R.drawable.ic_done));
                sheet.audioSheet.checkDownloadStatus();
                return;
        }
    }
}
