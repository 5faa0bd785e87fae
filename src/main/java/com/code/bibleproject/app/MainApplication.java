/*
 * Sets up process-wide state when the application starts. It publishes itself through static
 * fields, picks the content language from the device locale, installs the crash handler and loads
 * the ad, quiz, jigsaw, story, Bible, audio, prayer and devotion models. It also creates
 * notification channels, registers screen and boot listeners and schedules a periodic background
 * job. Reading-plan data is read from a bundled asset and compared with a copy in internal
 * storage, and startup is aborted with a RuntimeException when the asset copy is not valid. The
 * method ends by requesting an in-app review and then setting plansLoaded.
 */
package com.code.bibleproject.app;

import app.callback.MultiTypeCallback;

import ads.AdUtils;

import app.notification.NotificationChannelCreator;

import app.dispatch2.TaskRunner;

import app.model.BoardSize;

import app.identity.AppIdentity;

import view.ApiCallback;

import settings.Language;
import settings.ScreenSource;

import sound.ToastHelper;

import text.TextFormatter;
import jigsaw.JigsawState;
import jigsaw.JigsawPiece;

import app.device.DeviceInfo;

import config.AppConfig;
import app.dispatch3.ActionHandler;
import app.dispatch3.BillingManager;

import app.util2.AppUtils;

import static app.util.AppUtils.getPlanDataFileName;

import app.storage.FileUtils;

import app.storage2.PrefUtil;

import ads.privacy.AdsManager;
import app.ads3.AdThresholdTracker;

import timing.TimeTracker;
import receiver.UserPresentReceiver;

import app.notification3.NotificationHelper;
import app.notifier.BootNotifier;

import app.plan.PlanRegistry;


import app.audio.debug.ConfigLogger;
import app.audio.debug.FrameHeader;

import app.dispatch.ChannelFactory;

import app.status.StatusBarUtils;

import review.ReviewHelper;

import app.reviewclient.ReviewClient;
import app.reviewclient.ReviewRunnable;
import app.reviewclient.ReviewException;

import app.playservice.PlayLogger;
import app.playservice.ReviewService;

import app.reviewerrors.ReviewErrorMessages;

import app.tasks.TaskWrapper;
import app.screen.ScreenLauncher;

import app.executor.TaskExecutor;

import app.crash.CrashHandler;
import app.crash.CrashHandlerHolder;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.provider.SyncProvider;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.code.bibleproject.remote.MgrRegister;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.service.WorkingService;
import com.code.bibleproject.story.ModelStory;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import util.library.receivers.BootReceiver;

/**
 * Application subclass whose onCreate does all one-time startup; the static fields expose the
 * running object and flags that MgrLifecycle also reads and writes.
 */
public class MainApplication extends Application {

    public static boolean debugMode = true;
    public static MainApplication instance;
    public static boolean statusFlag = false;

    /**
     * MgrLifecycle.onStart clears this on the first process start, so its start event carries ht=0
     * once and ht=1 afterwards.
     */
    public static boolean firstLaunch = true;
    public static MainApplication sharedInstance;
    /**
     * Set as the very last statement of onCreate, so it is never true if any earlier step threw.
     */
    public static boolean plansLoaded = false;
    /**
     * Recorded only when a screen is launched from onCreate, just before ScreenLauncher.launch.
     */
    public static long startTimeMillis;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both references are set before anything else because later steps copy instance into
        // other classes, such as PlanRegistry.app and BillingManager.application.
        instance = this;
        sharedInstance = this;
        // Makes sure SyncProvider is enabled. DONT_KILL_APP keeps the running process alive while
        // the component state changes, and any failure is only logged so startup continues.
        try {
            Context ctx = this.getApplicationContext();
            ComponentName cn = new ComponentName(ctx, SyncProvider.class);
            PackageManager packageManager = ctx.getPackageManager();
            int status = packageManager.getComponentEnabledSetting(cn);
            if (status != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                packageManager.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception err) {
            i.c(this, "checkEnableContactProvider error: " + err.getMessage());
        }

        // Only es, pt and fr change AppConfig; any other language, or an empty one, leaves
        // AppConfig's existing language and code untouched.
        String langSelectedName = instance.getResources().getConfiguration().locale.getLanguage();

        if (!TextUtils.isEmpty(langSelectedName)) {
            if ("es".equals(langSelectedName)) {
                AppConfig.language = Language.ES;
                AppConfig.languageCode = "es";
            } else if ("pt".equals(langSelectedName)) {
                AppConfig.language = Language.PT;
                AppConfig.languageCode = "pt";
            } else if ("fr".equals(langSelectedName)) {
                AppConfig.language = Language.FR;
                AppConfig.languageCode = "fr";
            }
        }

        // The shared handler is given the application before it becomes the default handler for
        // uncaught exceptions on every thread.
        CrashHandler crashHandler = CrashHandlerHolder.instance;
        crashHandler.application = this;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        MainApplication app = instance;
        // The cached ad id and its status are read on the main thread with defaults of an empty
        // string and 0, before the background TaskRunner is queued.
        TaskWrapper idTask = new TaskWrapper(10);
        DeviceInfo.adId = (String) PrefUtil.getValue(app, "FILE_NAME_APP", "KEY_NAME_ADID", "");
        DeviceInfo.adIdStatus = (Integer) PrefUtil.getValue(app, "FILE_NAME_APP", "KEY_NAME_ADID_STATUS", 0);
        TaskExecutor.instance.execute(new TaskRunner(app, idTask));

        if (m_2.m(this)) {
            MgrRegister.checkLogin(this, false);
        }

        // AdMob is chosen only when the remote mediation id is 0, and the unit ids of groups 4, 5,
        // 3 and 1 are refreshed for that choice.
        boolean originUseAdmob = AdUtils.useAdMob;
        AdUtils.useAdMob = PrefRemoteConfig.getMediationId(instance) == 0;
        AdUtils.refreshUnitIds(4, AdUtils.useAdMob);
        AdUtils.refreshUnitIds(5, AdUtils.useAdMob);
        AdUtils.refreshUnitIds(3, AdUtils.useAdMob);
        AdUtils.refreshUnitIds(1, AdUtils.useAdMob);

        TimeTracker.init(instance);
        AdsManager.initialize(instance);
        // shown ads count toward the daily ad thresholds
        AdThresholdTracker.appContext = instance;

        // Both logger buffers are emptied and one FrameHeader is created per content type; frame3
        // later receives the plan's vc and configVersion.
        ConfigLogger.log.setLength(0);
        ConfigLogger.dumpBuffer.setLength(0);
        ConfigLogger.frame1 = new FrameHeader("AudioLang");
        ConfigLogger.frame2 = new FrameHeader("Image");
        ConfigLogger.frame3 = new FrameHeader("PlansLang");
        ConfigLogger.frame4 = new FrameHeader("QuizLang");
        ConfigLogger.frame5 = new FrameHeader("ImageQuiz");
        ConfigLogger.frame6 = new FrameHeader("PuzzleLang");
        ConfigLogger.frame7 = new FrameHeader("ChatGuideLang");
        ConfigLogger.frame8 = new FrameHeader("TFQuizLang");
        ConfigLogger.frame9 = new FrameHeader("MPrayerLang");
        ConfigLogger.frame10 = new FrameHeader("NPrayerLang");
        ConfigLogger.frame11 = new FrameHeader("DevotionLang");
        ConfigLogger.frame12 = new FrameHeader("BibleLang");

        ModelQuiz.init(this);
        ModelQuizBg.init(this);
        ModelJigsawBg.init(this);
        // p is the shared JigsawState list itself, so the adds below go straight into it.
        List<JigsawPiece> p = JigsawState.pieces;

        // Progress is stored as "part_index". The default "1_0" gives part 1, index 0, and "3_7"
        // gives part 3, index 7. A value without "_" keeps BoardSize's own defaults. A
        // non-numeric side makes parseInt throw out of onCreate.
        String existValue = (String) PrefUtil.getValue(this, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", "1_0");
        BoardSize p2 = new BoardSize();
        int idx = existValue.indexOf("_");
        if (idx != -1) {
            String partString = existValue.substring(0, idx);
            String indexString = existValue.substring(idx + 1);

            p2.boardNum = Integer.parseInt(partString);
            p2.pieceIndex = Integer.parseInt(indexString);
        }

        JigsawState.progress = p2;

        // Twenty pieces are appended in this fixed order, and the pairs cover each combination of
        // a first value 0–4 and a second value 0–3 exactly once.
        p.add(new JigsawPiece(2, 3));
        p.add(new JigsawPiece(1, 1));
        p.add(new JigsawPiece(1, 3));
        p.add(new JigsawPiece(2, 1));
        p.add(new JigsawPiece(4, 0));

        p.add(new JigsawPiece(3, 2));
        p.add(new JigsawPiece(4, 2));
        p.add(new JigsawPiece(4, 3));
        p.add(new JigsawPiece(4, 1));
        p.add(new JigsawPiece(0, 0));

        p.add(new JigsawPiece(2, 0));
        p.add(new JigsawPiece(0, 2));
        p.add(new JigsawPiece(3, 3));
        p.add(new JigsawPiece(3, 0));
        p.add(new JigsawPiece(3, 1));
        p.add(new JigsawPiece(2, 2));
        p.add(new JigsawPiece(0, 3));
        p.add(new JigsawPiece(1, 0));
        p.add(new JigsawPiece(1, 2));
        p.add(new JigsawPiece(0, 1));

        // The resource is decoded once here and kept as the shared jigsaw thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), 2131231235);
        JigsawState.thumbnail = bitmap;

        ModelTFQuiz.init(this);
        ModelDailyImage.init(this);
        ModelVerseShare.init(this);
        ModelStory.init(this);
        // From this point MgrLifecycle receives activity and process lifecycle events and keeps
        // its static foreground state current.
        MgrLifecycle.register(this);
        // Channels exist only from API 26, so the whole block is skipped on older devices.
        // ChannelFactory.prepare is called before each create call, and only the third channel
        // gets a custom sound from a resource of this package.
        if (Build.VERSION.SDK_INT >= 26) {
            //創建通知管道及推送
            NotificationChannelCreator creator = new NotificationChannelCreator(this);
            ChannelFactory.prepare();
            NotificationChannel nc = ChannelFactory.createPrimaryChannel(getString(2131887034));
            ChannelFactory.prepare();
            NotificationChannel nc1 = ChannelFactory.createSecondaryChannel(getString(2131886332));
            ChannelFactory.prepare();
            NotificationChannel nc2 = ChannelFactory.createSoundChannel(getString(2131886454));
            // 设置声音
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131820559");
            nc2.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (Build.VERSION.SDK_INT >= 26) {
                creator.notificationManager.createNotificationChannel(nc);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                creator.notificationManager.createNotificationChannel(nc1);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                creator.notificationManager.createNotificationChannel(nc2);
            }
        }

        // Both checks must return true before the start time is recorded and a screen is launched
        // with source Application.
        if (m_2.m(this) && StatusBarUtils.canShowScreen(this)) {
            startTimeMillis = System.currentTimeMillis();
            ScreenLauncher.launch(this, ScreenSource.Application);
        }

        /////// Broadcaster ///////////
        UserPresentReceiver userPresentReceiver = new UserPresentReceiver();
        // The receiver is registered in code for screen on, screen off and user present.
        // NotificationHelper joins the receiver's static listener list only if contains, which
        // uses equals, does not already find one.
        IntentFilter userPresentIntentFilter = new IntentFilter();
        userPresentIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        userPresentIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        userPresentIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(userPresentReceiver, userPresentIntentFilter);
        NotificationHelper notificationHelper = new NotificationHelper();
        List screenListeners = UserPresentReceiver.receivers;
        if (!screenListeners.contains(notificationHelper)) {
            screenListeners.add(notificationHelper);
        }
        // BootNotifier is attached to BootReceiver's listeners only on Android 12 (API S) and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BootNotifier bootNotifier = new BootNotifier();
            List bootListeners = BootReceiver.listeners;
            if (!bootListeners.contains(bootNotifier)) {
                bootListeners.add(bootNotifier);
            }
        }

        // Schedule the periodic WorkingService job unless it is already pending
        try {
            // Id 601 identifies the WorkingService job, and finding it among pending jobs prevents
            // a second schedule on a later launch. The period is 15 × 60 × 1000 = 900000 ms, and
            // setPersisted asks the scheduler to keep the job across reboots. Any exception skips
            // scheduling without a log.
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            List<JobInfo> jobInfoList = ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
            boolean pending = false;
            for (JobInfo ji : jobInfoList) {
                if (ji != null && ji.getId() == 601) {
                    pending = true;
                    break;
                }
            }
            if (!pending) {
                JobInfo.Builder builder = new JobInfo.Builder(601, new ComponentName(this, WorkingService.class));
                builder.setPeriodic(15 * 60 * 1000L);
                builder.setPersisted(true);
                jobScheduler.schedule(builder.build());
            }
        } catch (Exception e) {
        }


        ModelBible.init(this);
        ModelClassificationStory.init(this);
        ModelAudio.init(this);

        // PlanRegistry gets the application before any plan data is read.
        // getPlanDataFileName(true) names the asset that is read, and (false) names the
        // internal-storage copy.
        PlanRegistry.app = instance;
        String fileName = getPlanDataFileName(true);
        String fileNameBackup = getPlanDataFileName(false);
        ServicePlanEntity readSuccess = null;
        ServicePlanEntity readFrom1 = null;
        ServicePlanEntity readFrom2 = null;

        // The asset text goes through m_2.o, is read as UTF-8 and goes through b_2.i to get a
        // ServicePlanEntity, which counts only if PlanRegistry.validatePlans accepts it.
        String plan1 = FileUtils.readAssetFile(instance, fileName);
        readSuccess = null;
        if (!TextUtils.isEmpty(plan1)) {
            plan1 = new String(m_2.o(plan1), StandardCharsets.UTF_8);
            ServicePlanEntity t1 = com.facebook.applinks.b_2.i(plan1, ServicePlanEntity.class);
            if (PlanRegistry.validatePlans(t1)) {
                readSuccess = t1;
            }
        }
        readFrom1 = readSuccess;
        // The internal copy is looked at only when the asset copy is valid, and an internal copy
        // that fails validation is deleted.
        if (readSuccess != null) {
            String plan2 = FileUtils.readInternalFile(instance, fileNameBackup);

            readSuccess = null;
            if (!TextUtils.isEmpty(plan2)) {
                plan2 = new String(m_2.o(plan2), StandardCharsets.UTF_8);
                ServicePlanEntity t2 = com.facebook.applinks.b_2.i(plan2, ServicePlanEntity.class);
                if (!PlanRegistry.validatePlans(t2)) {
                    FileUtils.deleteInternalFile(instance, fileNameBackup);
                } else {
                    readSuccess = t2;
                }
            }
            // If vc differs, the internal copy is deleted, with a log when its vc is higher. If vc
            // matches, the internal copy wins only with a strictly higher configVersion. Example:
            // asset vc 5, config 3 against internal vc 5, config 4 uses the internal copy;
            // internal vc 6 is logged and deleted, and the asset is used.
            readFrom2 = readSuccess;
            readSuccess = readFrom1;
            if (readFrom2 != null) {
                if (readFrom2.vc != readFrom1.vc) {
                    if (readFrom2.vc > readFrom1.vc) {
                        i.c(instance, "ModelPlan read impossible File Config vc = " + readFrom2.vc);
                    }

                    FileUtils.deleteInternalFile(instance, fileNameBackup);
                } else if (readFrom2.configVersion > readFrom1.configVersion) {
                    readSuccess = readFrom2;
                } else {
                    FileUtils.deleteInternalFile(instance, fileNameBackup);
                }
            }
            // Both lookup maps are filled from the chosen entity; a later entry with the same id
            // or index replaces an earlier one.
            PlanRegistry.servicePlan = readSuccess;
            FrameHeader plansHeader = ConfigLogger.frame3;
            plansHeader.version = readSuccess.vc;
            plansHeader.frameSize = readSuccess.configVersion;

            for (PlanEntry plan : readSuccess.plansList) {
                PlanRegistry.plansById.put(plan.getId(), plan);
            }

            for (ThemeEntity theme : PlanRegistry.servicePlan.category) {
                PlanRegistry.themesById.put(theme.getIndex(), theme);
            }
        } else {
            // lastErrorCode 1–9 is mapped to a readable reason, and any other value gives "null".
            // fileName is reused to hold that text, and the throw ends onCreate, so no later step
            // runs.
            switch (PlanRegistry.lastErrorCode) {
                case 1:
                    fileName = "InvalidFormat";
                    break;
                case 2:
                    fileName = "RepeatFormat";
                    break;
                case 3:
                    fileName = "DataZeroLength";
                    break;
                case 4:
                    fileName = "TotalDaysIsWrong";
                    break;
                case 5:
                    fileName = "ChapterCategoryIsWrong";
                    break;
                case 6:
                    fileName = "TitleIsNull";
                    break;
                case 7:
                    fileName = "BookOrChapterLessThanZero";
                    break;
                case 8:
                    fileName = "VerseLessThanZero";
                    break;
                case 9:
                    fileName = "VerseTextIsNull";
                    break;
                default:
                    fileName = "null";
            }
            throw new RuntimeException("ModelPlan readLatestValidConfPlanData: " + fileName);
        }

        ModelMorningPrayer.init(instance);
        ModelNightPrayer.init(instance);
        ModelDevotion.init(instance);

        // When i.j returns 0, the current time is saved as the install time.
        long installTime = i.j(this);
        if (installTime == 0L) {
            PrefUtil.saveValue(this, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", System.currentTimeMillis(), System.currentTimeMillis());
        }

        ModelNewUserRes.init(instance);

        MediaPlayer mediaPlayer = ToastHelper.mediaPlayer;
        // A single SoundPool allowing up to 20 simultaneous streams on the music stream type is
        // shared through ToastHelper.soundPool.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(20);

        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        AudioAttributes audioAttributes = attributesBuilder.build();
        builder.setAudioAttributes(audioAttributes);
        SoundPool soundPool = builder.build();
        ToastHelper.soundPool = soundPool;

        // TaskWrapper 11 runs in the background, and billing receives the application before
        // ActionHandler starts its billing client.
        TaskExecutor.instance.execute(new TaskWrapper(11));
        BillingManager.application = instance;
        ActionHandler.getAppInstance().initBillingClient(BillingManager.application);

        // initChatLimit
        AppUtils.initChatLimit(instance);

        ModelGuideMsg.init(instance);
        // A failing sync is only logged so the remaining models still load.
        try {
            AppIdentity.sync(instance);
        } catch (Exception e) {
            i.c(instance, "error in sync: " + e.getMessage());
        }

        ModelNotifyImage.init(instance);

        // Request the in-app review flow
        ReviewHelper reviewManager = ReviewHelper.getInstance();
        Context reviewContext = instance;
        // The review manager is built once and reused. The application context is preferred, with
        // a fallback to this object when it is null.
        if ((com.google.android.play.core.review.b_2) reviewManager.reviewManager == null) {
            Context applicationContext = reviewContext.getApplicationContext();
            Context context = applicationContext != null ? applicationContext : reviewContext;
            ReviewClient client = new ReviewClient(context);
            reviewManager.reviewManager = new com.google.android.play.core.review.b_2(client);
        }
        ReviewClient reviewClient = ((com.google.android.play.core.review.b_2) reviewManager.reviewManager).a;
        PlayLogger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", reviewClient.packageName);
        Task task;
        // With no bound service the request fails at once. Error code -1 becomes the Status
        // message, the name and anchor for -1 are appended only when ReviewErrorMessages has them,
        // and the task fails with ReviewException.
        if (reviewClient.service == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap codeNames = ReviewErrorMessages.codeNames;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !codeNames.containsKey(errorKey) ? ""
                    : TextFormatter.concat((String) codeNames.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorMessages.codeAnchors.get(errorKey), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewException(status));
        } else {
            // Otherwise the source is recorded and an ApiCallback is attached to its task under
            // the service lock. connectionCount is then incremented, and a previous non-zero count
            // only produces a debug log.
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewService service = reviewClient.service;
            ReviewRunnable requestRunnable = new ReviewRunnable(reviewClient, source, source, 0);
            synchronized (service.lock) {
                service.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new ApiCallback(10, service, source));
            }
            synchronized (service.lock) {
                if (service.connectionCount.getAndIncrement() > 0) {
                    PlayLogger serviceLogger = service.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(serviceLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            // The bind runnable wraps the request runnable and runs on the service handler, so the
            // returned task completes later, not here.
            ReviewRunnable bindRunnable = new ReviewRunnable(service, source, requestRunnable, 1);
            service.getHandler().post(bindRunnable);
            task = source.getTask();
        }
        // On either path, the outcome goes to MultiTypeCallback together with the ReviewHelper and
        // the value 16.
        task.addOnCompleteListener(new MultiTypeCallback(reviewManager, 16));

        // When m_2.m returns false, the current time is saved under kn_l_d_b_t in fn_dt_stf.
        if (!m_2.m(instance)) {
            long dde = System.currentTimeMillis();
            PrefUtil.saveValue(instance, "fn_dt_stf", "kn_l_d_b_t", dde, 0L);
        }

        // Reached only after every step above has returned normally.
        plansLoaded = true;
    }

}
