/*
 * Collects notification settings in public fields and a template Notification, then build() copies
 * them into a platform Notification.Builder held by a PlatformBuilder. The build order matters:
 * base fields and visible actions come first, then extras and people. After those come
 * car-extension invisible actions, then features gated from API 24 to 31, then the style's
 * applyTo, and last the platform build with view overrides and the compat template marker. The
 * style and this builder refer to each other, and setStyle keeps that link in both directions.
 * setFlag edits the template's flags, and build() reads them.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import androidx.collection.ArraySet;
import app.compat.Api24Bridge;
import app.dispatch.Api26Bridge;
import app.dispatch.Api28Bridge;
import app.dispatch.SystemServiceHelper;
import app.notify.PlatformBuilder;
import app.support.Api29Bridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class NotificationCompatBuilder {
    /**
     * Visible actions; build() turns each one into a platform action, in list order.
     */
    public final ArrayList actions;
    public final Context context;
    public NotificationStyle style;
    public String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    /**
     * Strings passed to addPerson. Below API 28, build() merges PersonSpec keys into a local copy,
     * and this list itself stays unchanged.
     */
    public final ArrayList people = new ArrayList();
    /**
     * PersonSpec entries. Below API 28 they are flattened into strings, and from 28 PersonBridge
     * turns them into platform persons.
     */
    public final ArrayList persons = new ArrayList();
    public Bitmap largeIcon;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    /**
     * Always true after construction; build() passes it to the builder only on API 29+.
     */
    public final boolean contextualActionsAllowed;
    /**
     * Template whose when, icon, ticker, sound, vibrate, lights, defaults, flags and deleteIntent
     * are copied into the builder by build().
     */
    public final Notification notification;
    /**
     * Caller extras. build() creates this bundle when invisible actions need a place to store the
     * car extensions bundle.
     */
    public Bundle extras;
    public RemoteViews contentView;
    public String category;
    public String groupKey;
    public boolean localOnly = false;
    public int visibility = 0;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean showWhen = true;
    public RemoteViews bigContentView2;
    public RemoteViews headsUpContentView;
    /**
     * Never added as platform actions; build() only serializes them into the car extensions
     * bundle.
     */
    public final ArrayList invisibleActions = new ArrayList();
    public int foregroundServiceBehavior = 0;

    /**
     * Caps text at 5120 characters, so a 6000-character string comes back as its first 5120. Null
     * and shorter input are returned unchanged.
     */
    public static CharSequence truncateText(CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        if (charSequence.length() > 5120) {
            charSequence = charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }

    public final Notification build() {
        PlatformBuilder platformBuilder = new PlatformBuilder();
        new ArrayList();
        // A fresh bundle, separate from this.extras. this.extras is merged into it below, and
        // below API 24 this merged bundle is the one set on the builder.
        platformBuilder.extras = new Bundle();
        platformBuilder.owner = this;
        Context context = this.context;
        platformBuilder.context = context;
        // Only API 26+ builders take the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            platformBuilder.builder = Api26Bridge.newBuilder(context, this.channelId);
        } else {
            platformBuilder.builder = new Notification.Builder(context);
        }
        // Template flag bits drive the setters below: 2 for ongoing, 8 for only-alert-once, 16 for
        // auto-cancel, and 128 for the full-screen flag. Content info, number, subtext and
        // chronometer are fixed to null, 0 or false.
        Notification notification = this.notification;
        ((Notification.Builder) platformBuilder.builder).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(this.contentTitle).setContentText(this.contentText).setContentInfo(null).setContentIntent(this.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(this.fullScreenIntent, (notification.flags & 128) != 0).setLargeIcon(this.largeIcon).setNumber(0).setProgress(this.progressMax, this.progress, this.progressIndeterminate);
        ((Notification.Builder) platformBuilder.builder).setSubText(null).setUsesChronometer(false).setPriority(this.priority);
        Iterator it = this.actions.iterator();
        while (it.hasNext()) {
            NotificationAction next = (NotificationAction) it.next();
            int sdk = Build.VERSION.SDK_INT;
            // The icon is created lazily from iconResId and cached on the action. A zero id leaves
            // icon null.
            if (next.icon == null) {
                int iconResId = next.iconResId;
                if (iconResId != 0) {
                    next.icon = IconCompat.createWithResource(null, "", iconResId);
                }
            }
            IconCompat icon = next.icon;
            PendingIntent pendingIntent = next.actionIntent;
            CharSequence charSequence = next.title;
            // API 23+ builds the action from an Icon object. Older versions take only a resource
            // id, which is 0 when there is no icon.
            Notification.Action.Builder actionBuilder = sdk >= 23 ? SystemServiceHelper.newActionBuilder(icon != null ? icon.toIcon(null) : null, charSequence, pendingIntent) : new Notification.Action.Builder((icon != null ? icon.getResId() : 0), charSequence, pendingIntent);
            RemoteInputSpec[] remoteInputs = next.remoteInputs;
            if (remoteInputs != null) {
                int length = remoteInputs.length;
                RemoteInput[] remoteInputArr = new RemoteInput[length];
                for (int k = 0; k < remoteInputs.length; k++) {
                    remoteInputArr[k] = RemoteInputSpec.toRemoteInput(remoteInputs[k]);
                }
                for (int k = 0; k < length; k++) {
                    actionBuilder.addRemoteInput(remoteInputArr[k]);
                }
            }
            Bundle bundle = next.extras;
            // The action's extras are copied so the flags written below don't alter the action's
            // own bundle.
            Bundle bundle2 = bundle != null ? new Bundle(bundle) : new Bundle();
            boolean allowGeneratedReplies = next.allowGeneratedReplies;
            // Each flag is written into the extras bundle on every version. It is also set on the
            // builder where the platform allows it: generated replies on 24+, semantic action on
            // 28+, contextual on 29+ and authentication on 31+.
            bundle2.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            int actionSdk = Build.VERSION.SDK_INT;
            if (actionSdk >= 24) {
                Api24Bridge.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies);
            }
            int semanticAction = next.semanticAction;
            bundle2.putInt("android.support.action.semanticAction", semanticAction);
            if (actionSdk >= 28) {
                Api28Bridge.setSemanticAction(actionBuilder, semanticAction);
            }
            if (actionSdk >= 29) {
                Api29Bridge.setContextual(actionBuilder, next.contextual);
            }
            if (actionSdk >= 31) {
                Api31Bridge.setAuthenticationRequired(actionBuilder, next.authenticationRequired);
            }
            bundle2.putBoolean("android.support.action.showsUserInterface", next.showsUserInterface);
            actionBuilder.addExtras(bundle2);
            ((Notification.Builder) platformBuilder.builder).addAction(actionBuilder.build());
        }
        // Merged into the PlatformBuilder's bundle for the pre-24 path; API 24+ instead sets
        // this.extras on the builder further down.
        Bundle bundle3 = this.extras;
        if (bundle3 != null) {
            ((Bundle) platformBuilder.extras).putAll(bundle3);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Stored for the pre-24 path, which assigns them to the built Notification after build.
        platformBuilder.contentView = this.contentView;
        platformBuilder.bigContentView = this.bigContentView2;
        ((Notification.Builder) platformBuilder.builder).setShowWhen(this.showWhen);
        ((Notification.Builder) platformBuilder.builder).setLocalOnly(this.localOnly).setGroup(this.groupKey).setGroupSummary(false).setSortKey(null);
        ((Notification.Builder) platformBuilder.builder).setCategory(this.category).setColor(0).setVisibility(this.visibility).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
        ArrayList arrayList = this.people;
        ArrayList arrayList2 = this.persons;
        ArraySet mergedSet = null;
        // Below API 28 each PersonSpec becomes a string: its key if present, else "name:" plus its
        // name, else an empty string. A spec with no key and the name X gives name:X.
        if (sdkInt < 28) {
            ArrayList arrayList3 = null;
            if (arrayList2 != null) {
                arrayList3 = new ArrayList(arrayList2.size());
                for (PersonSpec person : (ArrayList<PersonSpec>) arrayList2) {
                    String str = person.key;
                    arrayList3.add(str != null ? str : person.name != null ? "name:" + person.name : "");
                }
            }
            // Both fields are final and non-null, so below 28 the merge always runs. The ArraySet
            // drops duplicates and sets its own order: keys [k1] plus people [k1, u2] give just k1
            // and u2.
            if (arrayList3 != null) {
                if (arrayList == null) {
                    arrayList = arrayList3;
                } else {
                    mergedSet = new ArraySet(arrayList.size() + arrayList3.size());
                    mergedSet.addAll(arrayList3);
                    mergedSet.addAll(arrayList);
                    arrayList = new ArrayList(mergedSet);
                }
            }
        }
        // From API 28 this list holds only the people field, and persons are added separately
        // further down.
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator peopleIterator = arrayList.iterator();
            while (peopleIterator.hasNext()) {
                ((Notification.Builder) platformBuilder.builder).addPerson((String) peopleIterator.next());
            }
        }
        platformBuilder.headsUpContentView = this.headsUpContentView;
        ArrayList arrayList4 = this.invisibleActions;
        // Each invisible action becomes a bundle keyed by its index as a string ("0", "1", …). All
        // of them go under invisible_actions inside the android.car.EXTENSIONS bundle.
        if (arrayList4.size() > 0) {
            Bundle bundle4 = this.extras;
            if (bundle4 == null) {
                bundle4 = new Bundle();
                this.extras = bundle4;
            }
            Bundle bundle5 = bundle4.getBundle("android.car.EXTENSIONS");
            // bundle6 is the existing car bundle, or a new one, and is stored back into
            // this.extras. bundle7 is a copy of it for the PlatformBuilder's extras, so the two
            // bundles stay separate objects.
            Bundle bundle6 = bundle5 != null ? bundle5 : new Bundle();
            Bundle bundle7 = new Bundle(bundle6);
            Bundle bundle8 = new Bundle();
            for (int index = 0; index < arrayList4.size(); index++) {
                String num = Integer.toString(index);
                NotificationAction action = (NotificationAction) arrayList4.get(index);
                Bundle bundle9 = new Bundle();
                if (action.icon == null) {
                    int iconResId = action.iconResId;
                    if (iconResId != 0) {
                        action.icon = IconCompat.createWithResource(null, "", iconResId);
                    }
                }
                IconCompat actionIcon = action.icon;
                // Only the icon's resource id is stored, or 0 when there is none.
                bundle9.putInt("icon", actionIcon != null ? actionIcon.getResId() : 0);
                bundle9.putCharSequence("title", action.title);
                bundle9.putParcelable("actionIntent", action.actionIntent);
                Bundle bundle10 = action.extras;
                Bundle bundle11 = bundle10 != null ? new Bundle(bundle10) : new Bundle();
                // Only allowGeneratedReplies is added to the copied extras here. The semantic
                // action and showsUserInterface go on the action bundle itself.
                bundle11.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                bundle9.putBundle("extras", bundle11);
                RemoteInputSpec[] specs = action.remoteInputs;
                Bundle[] bundles;
                // The keys match those that NavUtils.fromBundles reads. An empty or null
                // allowedDataTypes set is left out, and reading it back then yields an empty set.
                if (specs == null) {
                    bundles = null;
                } else {
                    bundles = new Bundle[specs.length];
                    for (int k = 0; k < specs.length; k++) {
                        RemoteInputSpec spec = specs[k];
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("resultKey", spec.resultKey);
                        bundle12.putCharSequence("label", spec.label);
                        bundle12.putCharSequenceArray("choices", spec.choices);
                        bundle12.putBoolean("allowFreeFormInput", spec.allowFreeFormInput);
                        bundle12.putBundle("extras", spec.extras);
                        HashSet set = spec.allowedDataTypes;
                        if (set != null && !set.isEmpty()) {
                            ArrayList arrayList5 = new ArrayList(set.size());
                            Iterator typeIterator = set.iterator();
                            while (typeIterator.hasNext()) {
                                arrayList5.add((String) typeIterator.next());
                            }
                            bundle12.putStringArrayList("allowedDataTypes", arrayList5);
                        }
                        bundles[k] = bundle12;
                    }
                }
                bundle9.putParcelableArray("remoteInputs", bundles);
                bundle9.putBoolean("showsUserInterface", action.showsUserInterface);
                bundle9.putInt("semanticAction", action.semanticAction);
                bundle8.putBundle(num, bundle9);
            }
            bundle6.putBundle("invisible_actions", bundle8);
            bundle7.putBundle("invisible_actions", bundle8);
            Bundle bundle13 = this.extras;
            if (bundle13 == null) {
                bundle13 = new Bundle();
                this.extras = bundle13;
            }
            bundle13.putBundle("android.car.EXTENSIONS", bundle6);
            ((Bundle) platformBuilder.extras).putBundle("android.car.EXTENSIONS", bundle7);
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 24) {
            // On API 24+ the builder gets this.extras directly, including any car bundle added
            // above. Custom views are also set on the builder rather than on the built
            // Notification.
            Api24Bridge.clearRemoteInputHistory(((Notification.Builder) platformBuilder.builder).setExtras(this.extras));
            RemoteViews remoteViews = this.contentView;
            if (remoteViews != null) {
                Api24Bridge.setCustomContentView((Notification.Builder) platformBuilder.builder, remoteViews);
            }
            RemoteViews remoteViews2 = this.bigContentView2;
            if (remoteViews2 != null) {
                Api24Bridge.setCustomBigContentView((Notification.Builder) platformBuilder.builder, remoteViews2);
            }
            RemoteViews remoteViews3 = this.headsUpContentView;
            if (remoteViews3 != null) {
                Api24Bridge.setCustomHeadsUpContentView((Notification.Builder) platformBuilder.builder, remoteViews3);
            }
        }
        if (sdkVersion >= 26) {
            Api26Bridge.applyGroupAlertBehavior(Api26Bridge.applyTimeoutAfter(Api26Bridge.applyShortcutId(Api26Bridge.applySettingsText(Api26Bridge.applyBadgeIconType((Notification.Builder) platformBuilder.builder)))));
            // A non-empty channel id on API 26+ clears sound, defaults, lights and vibration on
            // the builder. A null or empty id keeps the template's values.
            if (!TextUtils.isEmpty(this.channelId)) {
                ((Notification.Builder) platformBuilder.builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (sdkVersion >= 28) {
            // Each PersonSpec reaches the platform as a converted Person object.
            Iterator personIterator = arrayList2.iterator();
            while (personIterator.hasNext()) {
                Api28Bridge.addPerson((Notification.Builder) platformBuilder.builder, PersonBridge.toPlatformPerson((PersonSpec) personIterator.next()));
            }
        }
        if (sdkVersion >= 29) {
            Api29Bridge.setAllowSystemGeneratedContextualActions((Notification.Builder) platformBuilder.builder, this.contextualActionsAllowed);
            Api29Bridge.clearBubbleMetadata((Notification.Builder) platformBuilder.builder);
        }
        // Only a nonzero foregroundServiceBehavior reaches this call, and only on 31+.
        if (sdkVersion >= 31 && this.foregroundServiceBehavior != 0) {
            Api31Bridge.setForegroundServiceBehavior((Notification.Builder) platformBuilder.builder, this.foregroundServiceBehavior);
        }
        NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder) platformBuilder.owner;
        NotificationStyle notificationStyle = notificationCompatBuilder.style;
        // The style runs after every other setting, just before the platform build.
        if (notificationStyle != null) {
            notificationStyle.applyTo(platformBuilder);
        }
        int buildSdk = Build.VERSION.SDK_INT;
        Notification.Builder platform = (Notification.Builder) platformBuilder.builder;
        Notification build;
        // API 24+ builders already carry the extras and custom views. Below 24 the merged extras
        // are set now, and the stored views are placed on the built Notification afterward.
        if (buildSdk >= 26) {
            build = platform.build();
        } else if (buildSdk >= 24) {
            build = platform.build();
        } else {
            platform.setExtras((Bundle) platformBuilder.extras);
            build = platform.build();
            RemoteViews remoteViews4 = (RemoteViews) platformBuilder.contentView;
            if (remoteViews4 != null) {
                build.contentView = remoteViews4;
            }
            RemoteViews remoteViews5 = (RemoteViews) platformBuilder.bigContentView;
            if (remoteViews5 != null) {
                build.bigContentView = remoteViews5;
            }
            RemoteViews remoteViews6 = (RemoteViews) platformBuilder.headsUpContentView;
            if (remoteViews6 != null) {
                build.headsUpContentView = remoteViews6;
            }
        }
        // On every version, a non-null contentView replaces the built one, even after the style
        // has run.
        RemoteViews remoteViews7 = notificationCompatBuilder.contentView;
        if (remoteViews7 != null) {
            build.contentView = remoteViews7;
        }
        if (notificationStyle != null) {
            notificationCompatBuilder.style.getClass();
        }
        if (notificationStyle != null) {
            // The style's template type is recorded in the built notification's extras under the
            // COMPAT_TEMPLATE key.
            BaseBundle extras = NotificationCompat.getExtras(build);
            if (extras != null) {
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", notificationStyle.getTemplateType());
            }
        }
        return build;
    }

    /**
     * Sets or clears bits in the template's flags, where i ^ -1 equals ~i. For example, flags 26
     * with i = 16 and enabled false gives 10.
     */
    public final void setFlag(int i, boolean enabled) {
        Notification notification = this.notification;
        if (enabled) {
            notification.flags = i | notification.flags;
        } else {
            notification.flags &= i ^ (-1);
        }
    }

    /**
     * Below API 27, a bitmap larger than either size limit is scaled by the smaller of the width
     * and height ratios, rounding up, which keeps its aspect ratio. With 128x128 limits, a 256x192
     * bitmap gives a ratio of 0.5 and a 128x96 result. Math.max(1, …) avoids dividing by a zero
     * dimension.
     */
    public final void setLargeIcon2(Bitmap bitmap) {
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            Context context = this.context;
            Resources resources = context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(2131165845);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(2131165844);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
            }
        }
        this.largeIcon = bitmap;
    }

    /**
     * Links both ways: it stores the style and points the style's value at this builder. The
     * recursive call then finds the style already set and stops. Null, or the current style, needs
     * no further work.
     */
    public final void setStyle(NotificationStyle notificationStyle) {
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (notificationStyle != null && (NotificationCompatBuilder) notificationStyle.value != this) {
                notificationStyle.value = this;
                setStyle(notificationStyle);
            }
        }
    }

    /**
     * The template starts with the current time and an audioStreamType of -1. A null channel id
     * counts as empty in build(), so the template's sound and alert settings are kept.
     */
    public NotificationCompatBuilder(Context context, String str) {
        this.context = context;
        this.channelId = str;
        Notification notification = new Notification();
        this.notification = notification;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.priority = 0;
        this.actions = new ArrayList();
        this.contextualActionsAllowed = true;
    }
}
