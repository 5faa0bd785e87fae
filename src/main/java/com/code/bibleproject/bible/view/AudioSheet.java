/*
 * Runs the bottom-sheet audio control panel for a Bible reading fragment. It shows play, loading
 * and reload states, a seek bar with elapsed and total time, and controls for speed, repeat mode,
 * audio type, sleep timer and per-book download. onCreate first looks up the views in
 * setContentView, then either loads the current book and chapter into the shared AudioPlayer
 * (initData) or, when recreate is set, rebuilds the UI around audio that is already loaded
 * (reCreateData). A 100 ms tick task stored in the fragment's pendingTask copies the player
 * position into the seek bar, the time texts and the fragment's progress ring, and the sleep timer
 * shares the same Timer through the fragment's autoFlipTask. Settings live in the
 * "Key_Read_Status" preferences, read either directly or through ReadStatusStore.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.applovin.impl.K1;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.AudioDownloader;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.CircleProgress;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Timer;
import java.util.TimerTask;

import app.fragment.BibleReadFragment;
import app.prefs.AudioSettings;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

public class AudioSheet extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Owning fragment. Its autoFlipTimer, pendingTask and autoFlipTask fields hold this sheet's
     * timer work, and its syncAudioView keeps the fragment's own audio controls in step with this
     * sheet.
     */
    BibleReadFragment bibleFragment;
    ImageView preImg;
    View preImgClickArea;
    ImageView play_icon;
    ImageView reload_icon;
    View load_part;
    View load_part_rotate_icon;
    ImageView nextImg;
    View nextImgClickArea;
    ImageView speedImg;
    View speedImgClickArea;
    ImageView soundChangeImg;
    View soundChangeImgClickArea;
    ImageView patternImg;
    View patternImgClickArea;
    ImageView timerImg;
    View timerImgClickArea;
    Animation rotateAnimation;
    AudioPlayer audioPlayer;
    ReadStatusStore preferenceProvider;
    /**
     * Chooses reCreateData over initData in onCreate, and is set back to false at the end of
     * reCreateData.
     */
    public boolean recreate;
    /**
     * Last known playback position in ms. The tick and user seeks update it, pause stores the
     * value it returns, and continuePlay resumes from it.
     */
    int currentPostion;
    /**
     * Track length in ms from the player. It stays 0 until loading finishes, which is why the
     * progress-ring update checks it before dividing.
     */
    int duration;
    AppCompatSeekBar seekBar;
    ImageView downloadNoTaskImg;
    ImageView downloadCompleteImg;
    View downloadPauseImg;
    View downloadContinueImg;
    CircleProgress downloadProgressBar;
    View downloadClickArea;
    /**
     * The child sheets below are created lazily and kept, so reopening one shows its earlier state
     * instead of a fresh one.
     */
    TimerSheet timerSheet;
    AudioTypeSheet audioTypeSheet;
    AudioDownloadSheet audioDownloadSheet;
    TextView closeTimerText;
    TextView endOfChapterText;
    /**
     * Elapsed ms of the running sleep timer, advanced by CloseTimerTask and reset to 0 when a
     * timer starts or is cancelled. It is static, so every AudioSheet instance sees the same
     * count.
     */
    static long currentCloseTime = 0;
    boolean timerCloseStart = false;
    TextView current_time_text;
    TextView total_time_text;
    /**
     * Set by addEndTimer. While true, the tick shows the time left in the chapter, and the
     * completion listener pauses instead of repeating or moving on.
     */
    public boolean endOfChapter = false;

    public AudioSheet(@NonNull BibleReadFragment bibleFragment, boolean recreate) {
        //指定主题,使得windows背景不变暗
        super(bibleFragment.requireContext(), R.style.AppTheme_BottomSheetDialog_NoDim);
        this.bibleFragment = bibleFragment;
        this.recreate = recreate;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initData or reCreateData, because both write to the view fields that
        // this call looks up.
        setContentView();
        if(recreate==false) {
            initData();
        }else{
            reCreateData();
        }

    }



    @Override
    public void dismiss() {
        dispose();
        super.dismiss();
        // Runs after the dialog is gone, so the fragment's controls reflect whatever state the
        // sheet left the player in.
        if (bibleFragment != null) {
            bibleFragment.syncAudioView();
        }
    }

    private void dispose() {
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private void initData() {
        audioPlayer = AudioPlayer.getInstance();
        preferenceProvider = new ReadStatusStore(getContext());
        BibleLocation readSetting = preferenceProvider.readReadingSettings();
        AudioSettings audioSettings = preferenceProvider.readAudioSettings();
        // Mode 1 selects the repeat-all icon and mode 2 the repeat-one icon; any other value keeps
        // the layout's default drawable.
        if (audioSettings.playMode==1){
            patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatall));
        }else if(audioSettings.playMode==2){
            patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatone));
        }
        // Exact float equality works here because 0.5, 0.75, 1, 1.25, 1.5 and 2 are exactly
        // representable and are the only values getNextSpeed stores. A speed that matches none of
        // them leaves the speed icon unchanged.
        if (audioSettings.playSpeed==0.5f){
            K1.v(this, R.drawable.detail_img_speed_05, speedImg);
        }
        if (audioSettings.playSpeed==1f){
            K1.v(this, R.drawable.detail_img_speed_1, speedImg);
        }
        if (audioSettings.playSpeed==0.75f){
            K1.v(this, R.drawable.detail_img_speed_075, speedImg);
        }
        if (audioSettings.playSpeed==1.25f){
            K1.v(this, R.drawable.detail_img_speed_125, speedImg);
        }
        if (audioSettings.playSpeed==1.5f){
            K1.v(this, R.drawable.detail_img_speed_15, speedImg);
        }
        if (audioSettings.playSpeed==2f){
            K1.v(this, R.drawable.detail_img_speed_20, speedImg);
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        // The spinner is attached here but only started by palyLoadAnim; load_part is already
        // visible from setContentView.
        load_part_rotate_icon.setAnimation(rotateAnimation);
        current_time_text.setText(convertSecToTimeString(0));
        // Result handling: a negative result closes the sheet, 1 means the audio is ready so play
        // starts at once, and any other value waits for the callback, whose success path also
        // calls play.
        int result = audioPlayer.setDataSource(audioSettings.audioType, readSetting.book, readSetting.chapter, new AudioPlayer.OnDownload() {
            @Override
            public void onDownloadSuccess() {
                play();
            }

            @Override
            public void onDownloadFail() {
                // The failure callback may arrive on a background thread, so the UI work is posted
                // to the activity and skipped when the activity is finishing or destroyed.
                if (bibleFragment != null && bibleFragment.getActivity() != null && !bibleFragment.getActivity().isFinishing() && !bibleFragment.getActivity().isDestroyed()) {
                    bibleFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainApplication.instance, MainApplication.instance.getString(R.string.download_fail_text), Toast.LENGTH_SHORT).show();
                            checkPlayingStatus();
                            bibleFragment.syncAudioView();
                        }
                    });
                }
            }
        });
        if (result<0){
            this.dismiss();
        }else if(result==1){
            play();
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void reCreateData() {
        audioPlayer = AudioPlayer.getInstance();
        preferenceProvider = new ReadStatusStore(getContext());
        // Rebuild path: the player already holds the chapter, so there is no setDataSource call,
        // and the UI goes straight to the playing layout.
        preferenceProvider.readReadingSettings();
        AudioSettings audioSettings = preferenceProvider.readAudioSettings();
        if (audioSettings.playMode==1){
            patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatall));
        }else if(audioSettings.playMode==2){
            patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatone));
        }

        if (audioSettings.playSpeed==0.5f){
            K1.v(this, R.drawable.detail_img_speed_05, speedImg);
        }
        if (audioSettings.playSpeed==1f){
            K1.v(this, R.drawable.detail_img_speed_1, speedImg);
        }
        if (audioSettings.playSpeed==0.75f){
            K1.v(this, R.drawable.detail_img_speed_075, speedImg);
        }
        if (audioSettings.playSpeed==1.25f){
            K1.v(this, R.drawable.detail_img_speed_125, speedImg);
        }
        if (audioSettings.playSpeed==1.5f){
            K1.v(this, R.drawable.detail_img_speed_15, speedImg);
        }
        if (audioSettings.playSpeed==2f){
            K1.v(this, R.drawable.detail_img_speed_20, speedImg);
        }

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        load_part_rotate_icon.setAnimation(rotateAnimation);
        current_time_text.setText(convertSecToTimeString(0));
        // The animation is attached and then cleared at once, so the spinner never runs on this
        // path; the pause drawable is shown as if audio were playing.
        load_part_rotate_icon.clearAnimation();
        play_icon.setVisibility(View.VISIBLE);
        load_part.setVisibility(View.GONE);
        duration = audioPlayer.getDuration();
        seekBar.setMax(duration);
        audioPlayer.setPlayStatus(audioSettings);
        total_time_text.setText(convertSecToTimeString(duration));
        K1.v(this, R.drawable.mp3_pause, play_icon);
        bibleFragment.syncAudioView();




        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the tick's own setProgress calls from seeking the
                // player. The tick is restarted so the next update reads the position after the
                // seek.
                if (seekBar != null && fromUser) {
                    audioPlayer.seekTo(seekBar.getProgress());
                    stopTimerTask();
                    startTimerTask();
                    currentPostion = seekBar.getProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //用户按下了seekbar的滑块，且未松开
                stopTimerTask();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //用户松开了seekbar的滑块
            }
        });
        // This path starts the tick without stopping an earlier task first, unlike play and
        // checkPlayingStatus.
        startTimerTask();

        // The play mode is read when the chapter ends, not when the listener is installed, so a
        // later mode change takes effect without reinstalling. Mode 2 replays the chapter, mode 1
        // asks the fragment for the next chapter, and any other mode does nothing.
        audioPlayer.setOnCompleteListener(mp -> {
            int playMode = preferenceProvider.readAudioSettings().playMode;
            if (playMode==2){
                audioPlayer.loopPlay();
            }else if(playMode==1){
                bibleFragment.nextChapter();
            }
        });
        recreate=false;

    }



    @SuppressLint("UseCompatLoadingForDrawables")
    public void play() {
        // Everything in the lambda runs once playAsync reports the audio ready. Only then are the
        // duration and seek-bar maximum valid and the stored speed and mode applied through
        // setPlayStatus.
        audioPlayer.playAsync(() -> {
            AudioSettings audioSettings = preferenceProvider.readAudioSettings();
            load_part_rotate_icon.clearAnimation();
            play_icon.setVisibility(View.VISIBLE);
            load_part.setVisibility(View.GONE);
            duration = audioPlayer.getDuration();
            seekBar.setMax(duration);
            audioPlayer.setPlayStatus(audioSettings);
            total_time_text.setText(convertSecToTimeString(duration));
            K1.v(this, R.drawable.mp3_pause, play_icon);
            bibleFragment.syncAudioView();




            // This listener replaces the one from reCreateData and also ignores drags unless the
            // player is playing or paused, so a drag during loading does not seek.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // seeking only while the player is playing (1004) or paused (1005)
                    if (seekBar != null && fromUser&&(AudioPlayer.getState()==1004||AudioPlayer.getState()==1005)) {
                        audioPlayer.seekTo(seekBar.getProgress());
                        stopTimerTask();
                        startTimerTask();
                        currentPostion = seekBar.getProgress();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    //用户按下了seekbar的滑块，且未松开
                    stopTimerTask();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //用户松开了seekbar的滑块
                }
            });
            // Stop comes before start because startTimerTask overwrites pendingTask. A task still
            // running at that point could no longer be cancelled.
            stopTimerTask();
            startTimerTask();

            audioPlayer.setOnCompleteListener(mp -> {
                int playMode = preferenceProvider.readAudioSettings().playMode;
                if (playMode==2){
                    audioPlayer.loopPlay();
                }else if(playMode==1){
                    bibleFragment.nextChapter();
                }

            });
        });

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public void checkPlayingStatus() {

        // When the player is not open, only the play icon is shown and the seek bar and tick are
        // left untouched.
        if (AudioPlayer.isOpen()) {
            // player states: 1004 playing, 1005 paused, 1002 loading, 1003 failed
            if (AudioPlayer.getState() == 1004) {
                play_icon.setVisibility(View.VISIBLE);
                K1.v(this, R.drawable.mp3_pause, play_icon);
                reload_icon.setVisibility(View.GONE);
                load_part.setVisibility(View.GONE);
            } else if (AudioPlayer.getState() == 1005) {
                play_icon.setVisibility(View.VISIBLE);
                K1.v(this, R.drawable.mp3_play1, play_icon);

                reload_icon.setVisibility(View.GONE);
                load_part.setVisibility(View.GONE);
            } else if (AudioPlayer.getState() == 1002) {
                // Loading keeps load_part visible with its spinner running and hides both play and
                // reload icons.
                palyLoadAnim();
                play_icon.setVisibility(View.GONE);
                reload_icon.setVisibility(View.GONE);
            }else if (AudioPlayer.getState() == 1003) {

                play_icon.setVisibility(View.GONE);
                reload_icon.setVisibility(View.VISIBLE);
                load_part.setVisibility(View.GONE);
            }else {
                play_icon.setVisibility(View.VISIBLE);
                K1.v(this, R.drawable.mp3_play1, play_icon);
                reload_icon.setVisibility(View.GONE);
                load_part.setVisibility(View.GONE);
            }
            // Moves the seek bar to the current position at once instead of waiting up to 100 ms
            // for the next tick, then restarts ticking.
            stopTimerTask();
            seekBar.setProgress(audioPlayer.getCurrentPosition());
            startTimerTask();
        }else{
            play_icon.setVisibility(View.VISIBLE);
            K1.v(this, R.drawable.mp3_play1, play_icon);
            reload_icon.setVisibility(View.GONE);
            load_part.setVisibility(View.GONE);
        }


    }



    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void show() {
        // Icons are refreshed on every show because a reused sheet may have been hidden while
        // playback or downloads changed state.
        super.show();
        checkPlayingStatus();
        checkDownloadStatus();
    }

    /**
     * Height in pixels of the default display; setContentView treats a result of 0 as unknown.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int h = wm.getDefaultDisplay().getHeight();
        return h;
    }

    /**
     * Duration is in ms, the same unit as the seek bar's progress and convertSecToTimeString's
     * input.
     */
    public void setTotalTime(int duration) {
        this.duration = duration;
        seekBar.setMax(duration);
        total_time_text.setText(convertSecToTimeString(duration));

    }

    /**
     * Schedules a tick every 100 ms, starting immediately, on the fragment's Timer thread. The
     * tick reads the player only while it is playing or paused, sets the seek bar from that
     * thread, and posts the text and ring updates to the UI thread.
     */
    public void startTimerTask() {
        BibleReadFragment bibleFrag = bibleFragment;
        // The Timer is created on first use and shared with the sleep timer in startTimerClose.
        if (bibleFrag.autoFlipTimer == null) {
            bibleFrag.autoFlipTimer = new Timer();
        }
        bibleFrag.pendingTask = new TimerTask() {
            @Override
            public void run() {
                if (audioPlayer != null) {
                    if (bibleFragment != null && bibleFragment.getActivity() != null && !bibleFragment.getActivity().isDestroyed() && !bibleFragment.getActivity().isFinishing()) {
                        if (AudioPlayer.getState() == 1004 || AudioPlayer.getState() == 1005) {
                            int currentPosition = audioPlayer.getCurrentPosition();
                            if (seekBar != null) {
                                seekBar.setProgress(currentPosition);
                                currentPostion = currentPosition;
                            }
                            bibleFragment.requireActivity().runOnUiThread(()->{
                                // Percent of the chapter played, in integer math: position 45,000
                                // of duration 90,000 gives 50. The product stays within int range
                                // only for positions under about 21.4 million ms.
                                if (duration>0) {
                                    bibleFragment.progressRing.setProgress(currentPosition * 100 / duration);
                                }
                                current_time_text.setText(convertSecToTimeString(currentPostion));
                                if(endOfChapter==true) {
                                    endOfChapterText.setVisibility(View.VISIBLE);
                                    // The countdown text is updated only while time remains, so at
                                    // the end it keeps the last positive value.
                                    if (duration-currentPosition>0){
                                        endOfChapterText.setText(convertSecToTimeString(duration-currentPosition));
                                    }
                                }else{
                                    endOfChapterText.setVisibility(View.GONE);
                                }
                            });

                        }
                    }
                }
            }
        };
        // Any earlier tick task must be stopped before this call. Its reference in pendingTask is
        // overwritten here, so stopTimerTask could no longer cancel it.
        bibleFrag.autoFlipTimer.schedule(bibleFrag.pendingTask, 0, 100);
    }

    /**
     * Cancels only the tick task and clears the field. The shared Timer stays alive for the next
     * schedule call and for the sleep timer.
     */
    public void stopTimerTask() {
        BibleReadFragment bibleFrag = bibleFragment;
        if (bibleFrag.pendingTask != null) {
            bibleFrag.pendingTask.cancel();
            bibleFrag.pendingTask = null;
        }

    }



    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForDrawables"})
    public void setContentView() {
        @SuppressLint("RestrictedApi") View mLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_view, null);
        super.setContentView(mLayout);
        //设置高度
        int screenHeigh = getScreenHeight(getContext());
        // Sizes the dialog window to the full display height, falling back to MATCH_PARENT when
        // the height reads as 0.
        int height = screenHeigh == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : screenHeigh;
        //设置宽度
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);

        play_icon = mLayout.findViewById(R.id.play_icon);
        reload_icon = mLayout.findViewById(R.id.reload_icon);
        reload_icon.setOnClickListener(this);
        // Opens in the loading layout: spinner area shown and play icon hidden until play,
        // reCreateData or checkPlayingStatus switches them.
        play_icon.setVisibility(View.GONE);
        load_part=mLayout.findViewById(R.id.load_part);
        load_part.setVisibility(View.VISIBLE);
        load_part_rotate_icon=mLayout.findViewById(R.id.load_part_rotate_icon);
        seekBar=mLayout.findViewById(R.id.seekBar);
        downloadClickArea=mLayout.findViewById(R.id.downloadClickArea);
        downloadClickArea.setOnClickListener(this);
        downloadNoTaskImg = mLayout.findViewById(R.id.downloadNoTaskImg);
        downloadCompleteImg = mLayout.findViewById(R.id.downloadCompleteImg);
        downloadPauseImg = mLayout.findViewById(R.id.downloadPauseImg);
        downloadProgressBar = mLayout.findViewById(R.id.downloadProgressBar);
        downloadContinueImg = mLayout.findViewById(R.id.downloadContinueImg);
        soundChangeImg = mLayout.findViewById(R.id.soundChangeImg);
        soundChangeImgClickArea = mLayout.findViewById(R.id.soundChangeImgClickArea);
        soundChangeImgClickArea.setOnClickListener(this);

        patternImg = mLayout.findViewById(R.id.patternImg);
        patternImgClickArea = mLayout.findViewById(R.id.patternImgClickArea);
        patternImgClickArea.setOnClickListener(this);

        speedImg = mLayout.findViewById(R.id.speedImg);
        speedImgClickArea = mLayout.findViewById(R.id.speedImgClickArea);
        // Below API 23 the speed control is hidden and gets no click listener, so speed cycling
        // cannot be reached there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            speedImgClickArea.setOnClickListener(this);
        }else{
            speedImgClickArea.setVisibility(View.GONE);
        }
        timerImg = mLayout.findViewById(R.id.timerImg);
        timerImgClickArea = mLayout.findViewById(R.id.timerImgClickArea);
        timerImgClickArea.setOnClickListener(this);

        play_icon.setOnClickListener(this);
        preImg = mLayout.findViewById(R.id.preImg);
        preImgClickArea = mLayout.findViewById(R.id.preImgClickArea);
        preImgClickArea.setOnClickListener(this);
        nextImg = mLayout.findViewById(R.id.nextImg);
        nextImgClickArea = mLayout.findViewById(R.id.nextImgClickArea);
        nextImgClickArea.setOnClickListener(this);

        current_time_text = mLayout.findViewById(R.id.current_time_text);
        total_time_text= mLayout.findViewById(R.id.total_time_text);
        endOfChapterText= mLayout.findViewById(R.id.endOfChapterText);
        closeTimerText= mLayout.findViewById(R.id.closeTimerText);

    }


    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // Play toggles on the player state. While playing it pauses and keeps the returned
        // position; while paused it resumes from currentPostion. Any other state changes nothing
        // except syncing the fragment.
        if (v.getId() == R.id.play_icon) {
            getContext().getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
            if (AudioPlayer.getState() == 1004) {
                K1.v(this, R.drawable.mp3_play1, play_icon);
                currentPostion = audioPlayer.pause();
            }else if(AudioPlayer.getState()==1005){
                K1.v(this, R.drawable.mp3_pause, play_icon);
                audioPlayer.continuePlay(currentPostion);
            }
            bibleFragment.syncAudioView();
        } else if (v.getId() == R.id.preImgClickArea) {
            reload_icon.setVisibility(View.GONE);
            bibleFragment.previousChapter();
        } else if (v.getId() == R.id.nextImgClickArea) {
            reload_icon.setVisibility(View.GONE);
            bibleFragment.nextChapter();
        }else if (v.getId() == R.id.reload_icon) {
            reload_icon.setVisibility(View.GONE);
            bibleFragment.playCurrentChapter();
        }  else if (v.getId() == R.id.speedImgClickArea) {
            // Reads all three audio keys with defaults (type 1, mode 1, speed 1), advances the
            // speed with getNextSpeed and writes every key back. The player gets the new speed
            // through setPlayStatus. Example: a stored 1.5 becomes 2 with the 2x icon.
            SharedPreferences pre = getContext().getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
            AudioSettings audioSettings = new AudioSettings();
            audioSettings.audioType = pre.getInt("AUDIOTYPE", 1);
            audioSettings.playMode = pre.getInt("AUDIOPLAYMODE", 1);
            audioSettings.playSpeed = pre.getFloat("AUDIOPLAYSPEED", 1f);
            float s = getNextSpeed(audioSettings.playSpeed);
            if (s==0.5f){K1.v(this, R.drawable.detail_img_speed_05, speedImg);}
            if (s==1){K1.v(this, R.drawable.detail_img_speed_1, speedImg);}
            if (s==0.75f){K1.v(this, R.drawable.detail_img_speed_075, speedImg);}
            if (s==1.25f){K1.v(this, R.drawable.detail_img_speed_125, speedImg);}
            if (s==1.5f){K1.v(this, R.drawable.detail_img_speed_15, speedImg);}
            if (s==2f){K1.v(this, R.drawable.detail_img_speed_20, speedImg);}
            audioSettings.playSpeed = s;
            SharedPreferences.Editor localEditor = pre.edit();
            localEditor.putInt("AUDIOTYPE", audioSettings.audioType);
            localEditor.putInt("AUDIOPLAYMODE", audioSettings.playMode);
            localEditor.putFloat("AUDIOPLAYSPEED", audioSettings.playSpeed);
            localEditor.apply();
            audioPlayer.setPlayStatus(audioSettings);
            checkPlayingStatus();

        }else if (v.getId() == R.id.patternImgClickArea) {
            // Swaps mode 1 and mode 2, shows a toast and stores the new mode; any other mode stays
            // as it is. Reinstalling the completion listener also replaces an end-of-chapter
            // listener set by addEndTimer.
            ReadStatusStore preferenceProvider = new ReadStatusStore(getContext());
            AudioSettings audioSettings = preferenceProvider.readAudioSettings();
            if (audioSettings.playMode==1){
                Toast.makeText(getContext(),getContext().getString(R.string.play_repeat_one_text),Toast.LENGTH_SHORT).show();
                audioSettings.playMode = 2;
                preferenceProvider.writeAudioSettings(audioSettings);
                patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatone));
            }else if(audioSettings.playMode==2){
                Toast.makeText(getContext(),getContext().getString(R.string.play_repeat_all_text),Toast.LENGTH_SHORT).show();
                audioSettings.playMode = 1;
                preferenceProvider.writeAudioSettings(audioSettings);
                patternImg.setImageDrawable(getContext().getDrawable(R.drawable.detail_img_repeatall));

            }
            audioPlayer.setOnCompleteListener(mp -> {
                int playMode = preferenceProvider.readAudioSettings().playMode;
                if (playMode==2){
                    audioPlayer.loopPlay();
                }else if(playMode==1){
                    bibleFragment.nextChapter();
                }

            });
        }else if (v.getId() == R.id.timerImgClickArea) {
            // Passing this sheet lets TimerSheet call back into startTimerClose, addEndTimer and
            // cancelTimerTask.
            if (timerSheet==null){
                timerSheet = new TimerSheet(getContext(),this);
            }
            timerSheet.show();

        }else if (v.getId() == R.id.soundChangeImgClickArea) {
            if(audioTypeSheet==null){
                audioTypeSheet= new AudioTypeSheet(getContext(),this);
            }
            audioTypeSheet.show();

        }else if (v.getId() == R.id.downloadClickArea) {
            ReadStatusStore preferenceProvider = new ReadStatusStore(getContext());
            BibleLocation readSetting = preferenceProvider.readReadingSettings();
            AudioSettings audioSettings = preferenceProvider.readAudioSettings();

            // 下载
            if (AudioDownloader.getState()==1001){
                if (audioDownloadSheet==null){
                    audioDownloadSheet = new AudioDownloadSheet(bibleFragment,this,audioSettings.audioType,readSetting.book);
                }else{
                    if (!AudioDownloader.checkCurrentBook(audioSettings.audioType,readSetting.book)) {
                        audioDownloadSheet = new AudioDownloadSheet(bibleFragment,this,audioSettings.audioType,readSetting.book);
                    }
                }
                audioDownloadSheet.show();
            }else if(AudioDownloader.getState()==1004){
                audioDownloadSheet = new AudioDownloadSheet(bibleFragment,this,audioSettings.audioType,readSetting.book);
                audioDownloadSheet.show();
            }else if (AudioDownloader.checkCurrentBook(audioSettings.audioType,readSetting.book)){
                int chapterCount = ModelBible.getChapterCount(readSetting.book);
                if (AudioDownloader.getState()==1003){
                    downloadNoTaskImg.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadContinueImg.setVisibility(View.VISIBLE);
                    downloadPauseImg.setVisibility(View.GONE);
                    if (audioDownloadSheet==null){
                        audioDownloadSheet = new AudioDownloadSheet(bibleFragment,this,audioSettings.audioType,readSetting.book);
                    }
                    audioDownloadSheet.show();
                }else{
                    downloadNoTaskImg.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    // Percent of chapters already stored: 30 of 50 chapters gives 60. A
                    // chapterCount above zero is assumed.
                    downloadProgressBar.setProgress(getDownloadCompleteNum(audioSettings.audioType,readSetting.book) * 100 / chapterCount);
                    downloadContinueImg.setVisibility(View.GONE);
                    downloadPauseImg.setVisibility(View.VISIBLE);
                    if (audioDownloadSheet!=null){
                        audioDownloadSheet.pauseDownload();
                    }
                }
                // Re-derives every download icon from the downloader state, so the visibility set
                // just above can be overridden.
                checkDownloadStatus();
            }else{
                Toast.makeText(getContext(),getContext().getString(R.string.audio_download_others_tip),Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Cycles 0.5 → 0.75 → 1 → 1.25 → 1.5 → 2 → 0.5. Any value outside that list, such as 0.9,
     * restarts the cycle at 1.
     */
    private float getNextSpeed(float playSpeed) {
        if (playSpeed==0.5f){
            return 0.75f;
        }else if(playSpeed==0.75f){
            return 1f;
        }else if(playSpeed==1f){
            return 1.25f;
        }else if(playSpeed==1.25f){
            return 1.5f;
        }else if(playSpeed==1.5f){
            return 2;
        }else if(playSpeed==2f){
            return 0.5f;
        }
        return 1;
    }
    @SuppressLint("DefaultLocale")
    public static String convertSecToTimeString(long mss) {
        mss = mss / 1000;
        long hours = mss / 3600;
        long minutes = (mss % 3600) / 60;
        long seconds = mss % 60;
        String time;

        if (hours > 0) {
            time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            time = String.format("%02d:%02d", minutes, seconds);
        }
        return time;
    }

    /**
     * Besides the sheet's own spinner, this switches the fragment's idle and playing indicators
     * and starts its fade animation, but only when the fragment's rotatingView exists.
     */
    public void palyLoadAnim() {
        load_part.setVisibility(View.VISIBLE);
        play_icon.setVisibility(View.GONE);
        load_part_rotate_icon.startAnimation(rotateAnimation);
        BibleReadFragment bibleFrag = bibleFragment;
        if (bibleFrag != null && bibleFrag.rotatingView != null) {
            bibleFrag.idleIndicator.setVisibility(View.GONE);
            bibleFrag.playingIndicator.setVisibility(View.VISIBLE);
            bibleFrag.rotatingView.startAnimation(bibleFrag.fadeAnimation);
        }
    }
    /**
     * Reverses palyLoadAnim, leaving the fragment's buffering indicator to the fragment's
     * hideBuffering.
     */
    public void closeLoadAnim() {
        load_part.setVisibility(View.GONE);
        play_icon.setVisibility(View.VISIBLE);
        load_part_rotate_icon.clearAnimation();
        if (bibleFragment != null) {
            bibleFragment.hideBuffering();
        }
    }

    /**
     * Installs a one-shot completion listener. At the chapter's end it pauses, refreshes the
     * icons, marks the timer sheet complete and then restores the normal repeat or next-chapter
     * listener. It relies on timerSheet already existing, which holds when the timer sheet was
     * opened from this sheet.
     */
    public void addEndTimer() {
        endOfChapter = true;
        audioPlayer.setOnCompleteListener(mp -> {

            audioPlayer.pause();
            checkPlayingStatus();
            if (bibleFragment != null) {
                bibleFragment.syncAudioView();
            }
            timerSheet.complete();
            endOfChapter=false;
            audioPlayer.setOnCompleteListener(player -> {
                int playMode = preferenceProvider.readAudioSettings().playMode;
                if (playMode==2){
                    audioPlayer.loopPlay();
                }else if(playMode==1){
                    bibleFragment.nextChapter();
                }

            });
        });
    }

    /**
     * Clears both kinds of sleep timer. An end-of-chapter timer gets the normal completion
     * listener back; a timed one has its task cancelled and its elapsed count zeroed. Cancelling
     * an already-cancelled task has no effect.
     */
    public void cancelTimerTask() {
        if (endOfChapter==true) {
            endOfChapter=false;
            audioPlayer.setOnCompleteListener(mp -> {
                int playMode = preferenceProvider.readAudioSettings().playMode;
                if (playMode==2){
                    audioPlayer.loopPlay();
                }else if(playMode==1){
                    bibleFragment.nextChapter();
                }

            });
        }
        timerCloseStart=false;
        currentCloseTime=0;
        BibleReadFragment bibleFrag = bibleFragment;
        if (bibleFrag.autoFlipTask != null) {
            bibleFrag.autoFlipTask.cancel();
        }
        if (closeTimerText!=null) {
            closeTimerText.setVisibility(View.GONE);
        }
    }

    /**
     * timeDelay is in ms. The countdown task runs every 1000 ms, starting immediately, and
     * subtracts 1000 per tick while audio plays. Example: 600,000 shows 10:00, and the first
     * playing tick moves it to 09:59.
     */
    public void startTimerClose(long timeDelay) {
        currentCloseTime=0;
        timerCloseStart=true;
        closeTimerText.setText(convertSecToTimeString(timeDelay));
        closeTimerText.setVisibility(View.VISIBLE);
        BibleReadFragment bibleFrag = bibleFragment;
        bibleFrag.autoFlipTask = new CloseTimerTask(this, 1000, timeDelay);
        if (bibleFrag.autoFlipTimer == null) {
            bibleFrag.autoFlipTimer = new Timer();
        }
        bibleFrag.autoFlipTimer.schedule(bibleFrag.autoFlipTask, 0, 1000);
    }

    /**
     * For a downloader working on the current type and book, states 1001 and 1004 show either the
     * complete or the no-task icon. State 1003 shows the ring with the pause control, and other
     * states show the ring with the chapter percent and the continue control. A fully stored book
     * then always shows the complete icon; for any other book only complete or no-task is shown.
     */
    public void checkDownloadStatus(){
        ReadStatusStore preferenceProvider = new ReadStatusStore(getContext());
        BibleLocation readSetting = preferenceProvider.readReadingSettings();
        AudioSettings audioSettings = preferenceProvider.readAudioSettings();

        if (AudioDownloader.checkCurrentBook(audioSettings.audioType,readSetting.book)){
            if ((AudioDownloader.getState()==1001)||(AudioDownloader.getState()==1004)){
                if (checkDownloadComplete(audioSettings.audioType,readSetting.book)){
                    downloadCompleteImg.setVisibility(View.VISIBLE);
                    downloadNoTaskImg.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadContinueImg.setVisibility(View.GONE);
                    downloadPauseImg.setVisibility(View.GONE);
                }else{
                    downloadCompleteImg.setVisibility(View.GONE);
                    downloadNoTaskImg.setVisibility(View.VISIBLE);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadContinueImg.setVisibility(View.GONE);
                    downloadPauseImg.setVisibility(View.GONE);
                }
            }else{
                int chapterCount = ModelBible.getChapterCount(readSetting.book);
                if(AudioDownloader.getState()==1003){
                    downloadCompleteImg.setVisibility(View.GONE);
                    downloadNoTaskImg.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadContinueImg.setVisibility(View.GONE);
                    downloadPauseImg.setVisibility(View.VISIBLE);
                }else{
                    downloadCompleteImg.setVisibility(View.GONE);
                    downloadNoTaskImg.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setProgress(getDownloadCompleteNum(audioSettings.audioType,readSetting.book) * 100 / chapterCount);
                    downloadContinueImg.setVisibility(View.VISIBLE);
                    downloadPauseImg.setVisibility(View.GONE);
                }
            }
            if (checkDownloadComplete(audioSettings.audioType,readSetting.book)){
                downloadCompleteImg.setVisibility(View.VISIBLE);
                downloadNoTaskImg.setVisibility(View.GONE);
                downloadProgressBar.setVisibility(View.GONE);
                downloadContinueImg.setVisibility(View.GONE);
                downloadPauseImg.setVisibility(View.GONE);
            }
        }else{
            if (checkDownloadComplete(audioSettings.audioType,readSetting.book)){
                downloadCompleteImg.setVisibility(View.VISIBLE);
                downloadNoTaskImg.setVisibility(View.GONE);
                downloadProgressBar.setVisibility(View.GONE);
                downloadContinueImg.setVisibility(View.GONE);
                downloadPauseImg.setVisibility(View.GONE);
            }else{
                downloadCompleteImg.setVisibility(View.GONE);
                downloadNoTaskImg.setVisibility(View.VISIBLE);
                downloadProgressBar.setVisibility(View.GONE);
                downloadContinueImg.setVisibility(View.GONE);
                downloadPauseImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Queries the repository once per chapter, 1 through the chapter count, and stops at the first
     * chapter without stored audio. A book with 0 chapters counts as complete.
     */
    public boolean checkDownloadComplete(int audioType,int bookCode){
        int chapters = ModelBible.getChapterCount(bookCode);
        AudioStoreRepository audioStoreRepository = new AudioStoreRepository(getContext());
        for (int i = 1; i <=chapters; i++) {
            int count;
            count = audioStoreRepository.getAudioStoreExists(audioType, bookCode, i);
            if (count<=0){
                return false;
            }
        }
        return true;
    }

    /**
     * Same per-chapter query as checkDownloadComplete, but it counts every stored chapter instead
     * of stopping early, so the cost grows with the number of chapters.
     */
    public int getDownloadCompleteNum(int audioType,int bookCode){
        int chapters = ModelBible.getChapterCount(bookCode);
        AudioStoreRepository audioStoreRepository = new AudioStoreRepository(getContext());
        int downloadCompleteNum = 0;
        for (int i = 1; i <=chapters; i++) {
            int count;
            count = audioStoreRepository.getAudioStoreExists(audioType, bookCode, i);
            if (count>0){
                downloadCompleteNum++;
            }
        }
        return downloadCompleteNum;
    }

    /**
     * Stores the new audio type while keeping the stored mode and speed, then has the fragment
     * replay the current chapter. An end-of-chapter timer is dropped and the timer sheet reset; a
     * timed sleep timer keeps running.
     */
    public void changeAudioType(int audioType) {
        SharedPreferences pre = getContext().getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
        AudioSettings audioSettings = new AudioSettings();
        audioSettings.audioType = pre.getInt("AUDIOTYPE", 1);
        audioSettings.playMode = pre.getInt("AUDIOPLAYMODE", 1);
        audioSettings.playSpeed = pre.getFloat("AUDIOPLAYSPEED", 1f);
        audioSettings.audioType = audioType;
        SharedPreferences.Editor localEditor = pre.edit();
        localEditor.putInt("AUDIOTYPE", audioSettings.audioType);
        localEditor.putInt("AUDIOPLAYMODE", audioSettings.playMode);
        localEditor.putFloat("AUDIOPLAYSPEED", audioSettings.playSpeed);
        localEditor.apply();
        bibleFragment.playCurrentChapter();
        if(endOfChapter==true){
            cancelTimerTask();
            resetTimerSheet();
        }

    }

    public void resetTimerSheet() {
        if (timerSheet!=null){
            timerSheet.reset();
        }
    }

    /**
     * After stopping and closing the download sheet, the reference is cleared so the next download
     * click builds a new sheet.
     */
    public void stopDownloadTask() {
        if (audioDownloadSheet!=null){
            audioDownloadSheet.stopDownloadTask();
            audioDownloadSheet.cancel();
            audioDownloadSheet=null;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setPauseUI(){
        K1.v(this, R.drawable.mp3_play1, play_icon);
        play_icon.setVisibility(View.VISIBLE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setPlayUI(){
        play_icon.setVisibility(View.VISIBLE);
        K1.v(this, R.drawable.mp3_pause, play_icon);
    }

    /**
     * Callers elsewhere in this sheet feed this ring a value scaled as a percent of chapters.
     */
    public void setDownloadProgress(int progress){
        downloadProgressBar.setProgress(progress);
    }

}
