/*
 * Static helpers for two jobs: turning Bundle arrays into RemoteInputSpec objects, and finding an
 * activity's parent for up navigation. Parent lookup goes through getParentActivityName, which
 * reads the component's ActivityInfo and falls back to PARENT_ACTIVITY meta-data. Both intent
 * builders call it twice, once for the component and once for the parent it names. A parent with
 * no parent of its own gets a main-activity intent, and any other parent gets a plain explicit
 * intent.
 */
package app.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public abstract class NavUtils {
    public static final Object EMPTY_A = null;
    public static final Object EMPTY_B = null;

    /**
     * Returns null for a null array, otherwise one spec per bundle in the same order. Each element
     * must be non-null, because it is read directly. The fifth constructor argument is always 0.
     */
    public static RemoteInputSpec[] fromBundles(Bundle[] bundleArr) {
        if (bundleArr == null) {
            return null;
        }
        RemoteInputSpec[] resultObject = new RemoteInputSpec[bundleArr.length];
        for (int i = 0; i < bundleArr.length; i++) {
            Bundle bundle = bundleArr[i];
            ArrayList<String> arrayList = bundle.getStringArrayList("allowedDataTypes");
            // The set drops duplicate types, so ["a", "a"] becomes {"a"}. A missing list gives an
            // empty set rather than null.
            HashSet hashSet = new HashSet();
            if (arrayList != null) {
                for (String str : arrayList) {
                    hashSet.add(str);
                }
            }
            resultObject[i] = new RemoteInputSpec(bundle.getString("resultKey"), bundle.getCharSequence("label"), bundle.getCharSequenceArray("choices"), bundle.getBoolean("allowFreeFormInput"), 0, bundle.getBundle("extras"), hashSet);
        }
        return resultObject;
    }

    /**
     * A stored Parcelable[] that is not already a Bundle[] is copied into a Bundle[] and written
     * back under the same key, so later reads get the typed array directly. Arrays.copyOf throws
     * ArrayStoreException if any element is not a Bundle. A null array, or one that is already a
     * Bundle[], is returned unchanged.
     */
    public static Bundle[] getBundleArray(Bundle bundle, String str) {
        Parcelable[] parcelableArray = bundle.getParcelableArray(str);
        if (!(parcelableArray instanceof Bundle[]) && parcelableArray != null) {
            Bundle[] bundles = Arrays.copyOf(parcelableArray, parcelableArray.length, Bundle[].class);
            bundle.putParcelableArray(str, bundles);
            return bundles;
        }
        return (Bundle[]) parcelableArray;
    }

    /**
     * Asks the activity first, then the manifest. A missing entry for this activity
     * becomes an IllegalArgumentException; a bad parent name is logged and gives null.
     */
    public static Intent getParentActivityIntent(AppCompatActivity appCompatActivity) {
        Intent parentActivityIntent = appCompatActivity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(appCompatActivity, appCompatActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        // The two-argument Context constructor pairs the parent name with this activity's own
        // package.
        ComponentName componentName = new ComponentName(appCompatActivity, parentActivityName);
        try {
            // A parent that declares no parent of its own is treated as a root and gets an
            // ACTION_MAIN launcher intent. Otherwise the result is an explicit intent with only
            // the component set.
            if (getParentActivityName(appCompatActivity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Does the same resolution as getParentActivityIntent for any component, but skips asking the
     * activity first. The parent name is paired with the given component's package, and
     * NameNotFoundException from either lookup reaches the caller.
     */
    public static Intent getParentIntent(AppCompatActivity appCompatActivity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(appCompatActivity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(appCompatActivity, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    public static String getParentActivityName(Activity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = activity.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        // The lookup flags are chosen by SDK band: 29 and up, 24 to 28, and below 24.
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, sdk >= 29 ? 269222528 : sdk >= 24 ? 787072 : 640);
        String parentActivityName = activityInfo.parentActivityName;
        // A parentActivityName from the manifest takes priority over the meta-data entry.
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A name that starts with '.' is relative to the calling activity's package:
        // com.example.app plus .Main gives com.example.app.Main. The string must be non-empty,
        // because charAt(0) is read without a check.
        return string.charAt(0) == '.' ? activity.getPackageName() + string : string;
    }
}
