/*
 * Bottom-sheet dialog that shows and drives the audio download of one book for one audio type.
 * onCreate builds the views, then initData reads the stored chapter count, sizes the progress bar
 * to the book's chapter count, sends a percentage to the owning AudioSheet and creates an
 * AudioDownloader. That downloader's callbacks update the views on the UI thread. show refreshes
 * the button label from AudioDownloader's static state and recounts finished chapters. onClick
 * continues the download or closes the sheet; every path of both its buttons calls
 * audioSheet.checkDownloadStatus, so the parent sheet stays in step.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.fragment.BibleReadFragment;
import app.prefs.ReadStatusStore;
import app.storage.FileUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.AudioDownloader;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.bible.ModelBible;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AudioDownloadSheet extends BottomSheetDialog implements  View.OnClickListener {

    Button back;

    Button download_btn;


    TextView currentCountText;

    TextView totalCountText;

    ProgressBar progressBar;

    TextView titleText;

    ImageView rotate_icon;

    Animation rotateAnimation;

    TextView sizeText;


    int audio_type;
    int book;

    BibleReadFragment bibleFragment;

    /**
     * Chapters already stored for this book and type; initData, onClick, show and onProgress each
     * recompute it.
     */
    int currentChapterCount;

    /**
     * Chapter count of the book, set in initData; getDownloadCompleteNum loops up to it, so it is
     * 0 until initData runs.
     */
    int totalCount;

    AudioDownloader audioDownloader;


    AudioSheet audioSheet;

    AudioStoreRepository audioStoreRepository;

    /**
     * requireContext throws IllegalStateException if the fragment is not attached; no views are
     * built here, only in onCreate.
     */
    public AudioDownloadSheet(BibleReadFragment bibleFragment, @NonNull AudioSheet audioSheet, int audio_type, int book) {
        super(bibleFragment.requireContext(), com.code.bibleproject.R.style.ShareSheetDialog);
        this.audio_type = audio_type;
        this.book = book;
        this.audioSheet = audioSheet;
        this.bibleFragment = bibleFragment;
    }

    /**
     * Full display height in pixels; setContentView uses it for the window height and falls back
     * to MATCH_PARENT when it is 0.
     */
    public static int getScreenHeight(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
    /**
     * Must follow setContentView because it writes into the found views. The percentage uses
     * integer division: 7 of 50 chapters gives 700 / 50 = 14.
     */
    @SuppressLint("UseCompatLoadingForDrawables")

    private void  initData(){
        audioStoreRepository = new AudioStoreRepository(getContext());
        currentChapterCount = audioStoreRepository.getAudioCountByBook(audio_type,book);
        progressBar.setProgress(currentChapterCount);
        currentCountText.setText(String.valueOf(currentChapterCount));
        new ReadStatusStore(getContext()).readReadingSettings();
        totalCount = ModelBible.getChapterCount(book);
        totalCountText.setText(String.valueOf(totalCount));
        // With every chapter stored, the icon switches to the done image and the count text is
        // capped at the total, so 52 stored for 50 shows 50.
        if(totalCount <= currentChapterCount){
            rotate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_done));
            currentCountText.setText(String.valueOf(totalCount));
        }
        progressBar.setMax(totalCount);
        this.audioSheet.setDownloadProgress((currentChapterCount * 100) / totalCount);
        // Each callback returns early when the fragment has no activity, and otherwise posts its
        // view updates through runOnUiThread, since views may only be touched on that thread.
        audioDownloader = new AudioDownloader(getContext(), audio_type, book, new AudioDownloader.OnDownload() {
            // Sets count and bar to the full chapter count from ModelBible rather than recounting
            // stored chapters.
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onComplete() {
               if(bibleFragment.getActivity() == null){
                   return;
               }
               bibleFragment.getActivity().runOnUiThread(()->{
                   currentCountText.setText(String.valueOf(ModelBible.getChapterCount(book)));
                   progressBar.setProgress(ModelBible.getChapterCount(book));
                   rotate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_done));
                   audioSheet.checkDownloadStatus();
               });
            }

            // Also bails out when the activity is destroyed or finishing, so the Toast and label
            // change never target a dead screen.
            @Override
            public void onFail() {
                 if(bibleFragment.getActivity() == null ||
                 bibleFragment.getActivity().isDestroyed()
                 || bibleFragment.getActivity().isFinishing()){
                     return;
                 }
                bibleFragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(bibleFragment.getContext(), R.string.audio_download_fail, Toast.LENGTH_SHORT).show();
                        download_btn.setText(getContext().getString(R.string.continue_download));
                        audioSheet.checkDownloadStatus();
                    }
                });

            }

            // Recounts stored chapters one at a time instead of keeping a running total; a
            // 50-chapter book costs 50 repository lookups per callback.
            @Override
            public void onProgress() {
               if(bibleFragment.getActivity() == null){
                   return;
               }
               bibleFragment.getActivity().runOnUiThread(()->{
                   currentChapterCount = getDownloadCompleteNum(audio_type,book);
                   progressBar.setProgress(currentChapterCount);
                   totalCount = ModelBible.getChapterCount(book);
                   // When complete, the parent gets 100 directly. Otherwise text and percentage
                   // change only while the static state is not 1003, so the last shown values stay
                   // for that state.
                   if(totalCount <= currentChapterCount){
                       currentCountText.setText(String.valueOf(totalCount));
                       audioSheet.setDownloadProgress(100);
                   }else {
                       if(AudioDownloader.getState() != 1003){
                           currentCountText.setText(String.valueOf(currentChapterCount));
                           audioSheet.setDownloadProgress((currentChapterCount * 100) / totalCount);
                       }
                   }
               });

            }
        });
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        titleText.setText(ModelBible.getBookName(book));

        // The 1000L factor makes the product a long, so a large size cannot overflow int before
        // formatSize sees it.
        sizeText.setText(FileUtils.formatSize(audioDownloader.getAllFileSize() * 1000L));
    }

    /**
     * Inflating with a null root drops the XML root's layout params; the window is then set to
     * full width and the screen height. Both buttons route to onClick.
     */
    @SuppressLint("MissingInflatedId")
    private void setContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.audio_download_sheet, null);
        this.setContentView(contentView);
        int height = getScreenHeight(getContext());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        back = (Button) contentView.findViewById(R.id.back);
        back.setOnClickListener(this);

        download_btn = (Button) contentView.findViewById(R.id.download_btn);
        download_btn.setOnClickListener(this);
        currentCountText = (TextView) contentView.findViewById(R.id.current_count);
        titleText  = (TextView) contentView.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBarStyle);
        totalCountText = (TextView) contentView.findViewById(R.id.total_count);
        sizeText = (TextView) contentView.findViewById(R.id.size_text);
        rotate_icon = (ImageView) contentView.findViewById(R.id.rotate_icon);
    }


    /**
     * Counts chapters 1 through the totalCount field for which getAudioStoreExists is positive;
     * the loop bound comes from the field, not the arguments, so it is 0 while totalCount is
     * unset.
     */
    public int getDownloadCompleteNum(int audio_type,int book){
        int count = 0;
        AudioStoreRepository audioStoreRepository = new AudioStoreRepository(getContext());
        for(int i = 1; i <= totalCount; i ++){
            if(audioStoreRepository.getAudioStoreExists(audio_type,book,i)>0){
                count+=1;
            }
        }
        return count;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId){
            case R.id.download_btn:
                // Without a network, shows a toast and leaves the sheet open without touching the
                // download.
                if(!AudioDownloader.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(), R.string.audio_download_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Re-reads the stored count so a fully downloaded book only refreshes the parent
                // status.
                currentChapterCount = audioStoreRepository.getAudioCountByBook(audio_type,book);
                if(currentChapterCount >= totalCount){
                    audioSheet.checkDownloadStatus();
                    return;
                }
                // Continues only when checkCurrentBook passes for this audio_type and book and the
                // static state is 1001 or 1003; any other case only refreshes the parent.
                if(!AudioDownloader.checkCurrentBook(audio_type,book) ||
                        (AudioDownloader.getState() != 1001
                                && AudioDownloader.getState() != 1003)){
                    audioSheet.checkDownloadStatus();
                    return;
                }
                audioDownloader.continueDownload();
                audioSheet.checkDownloadStatus();
                // The parent's percentage comes from the count read above: 10 of 40 chapters gives
                // 25. The sheet then dismisses and refreshes the parent once more.
                this.audioSheet.setDownloadProgress((currentChapterCount * 100) / totalCount);
                this.dismiss();
                audioSheet.checkDownloadStatus();
                break;
            case R.id.back:
                // Refreshes the parent and closes the sheet; the download itself is left as it is.
                audioSheet.checkDownloadStatus();
                this.dismiss();
                break;
        }
    }

    /**
     * Views must be looked up before initData, which writes into them and creates the downloader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initData();
    }

    /**
     * The null check covers calls made before onCreate has created the downloader.
     */
    public void pauseDownload(){
        if(audioDownloader != null){
            audioDownloader.pauseDownload();
        }
    }

    /**
     * super.show runs onCreate on first display, so views and downloader exist below. States 1001
     * and 1002 label the button as downloading, 1003 as continue, and any other state leaves the
     * label unchanged.
     */
    @Override
    public void show() {
        super.show();
        if(AudioDownloader.getState() == 1001){
             download_btn.setText(getContext().getString(R.string.downloading));
        }
        if(AudioDownloader.getState() == 1002){
            download_btn.setText(getContext().getString(R.string.downloading));
        }

        if(AudioDownloader.getState() == 1003){
            download_btn.setText(getContext().getString(R.string.continue_download));
        }

        currentChapterCount = getDownloadCompleteNum(audio_type,book);
        progressBar.setProgress(currentChapterCount);
        // The totalCount > 0 guard stops an unset total from capping the shown count at 0.
        if(totalCount > 0 && totalCount <= currentChapterCount){
            currentCountText.setText(String.valueOf(totalCount));
        }else {
            currentCountText.setText(String.valueOf(currentChapterCount));
        }
        sizeText.setText(FileUtils.formatSize(audioDownloader.getAllFileSize() * 1000L));
    }

    /**
     * Resets the downloader and cancels the dialog, which, unlike dismiss, also fires any cancel
     * listener; nothing happens if the downloader was never created.
     */
    public void stopDownloadTask() {
        if(audioDownloader != null){
            audioDownloader.resetDownload();
            cancel();
        }
    }
}
