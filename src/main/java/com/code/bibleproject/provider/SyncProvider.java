package com.code.bibleproject.provider;

import app.prefs.AndroidFlags;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import com.code.bibleproject.R;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Read-only provider that answers four URI shapes. Every write method does nothing, and an
 * unmatched or failing query returns null.
 */
public class SyncProvider extends ContentProvider {

    public final int authorityResId = R.string.sync_db_auth_authority;
    public String accountName = "";
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final boolean onCreate() {
        try {
            Context context = getContext();
            // accountName holds the text of the authority string resource, and filterContacts
            // matches search keys against it.
            accountName = context.getString(authorityResId);

            // The matcher has to use the authority declared for this component, otherwise no
            // incoming URI will match.
            String auth = getAuthority(context);

            uriMatcher.addURI(auth, "directories", 1);
            uriMatcher.addURI(auth, "contacts/filter/*", 2);
            uriMatcher.addURI(auth, "contacts/lookup/*/entities", 3);
            uriMatcher.addURI(auth, "contacts/lookup/*/*/entities", 4);
        } catch(Exception e) {
            i.c(getContext(), "SyncProvider onCreate error: " + e.getMessage());
        }
        // Returns true even after a failure, so the provider stays published with only the URIs
        // added before the exception.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection returns no cursor, because both builders need explicit column names to
        // fill the row.
        if(columns == null) return null;
        try {
            switch (uriMatcher.match(uri)) {
                case 1:
                    return buildDirectoryCursor(columns);
                case 2:
                    return filterContacts(uri, columns);
                case 3:
                case 4:
                    // Both lookup shapes, with one or two segments, get the same single-row
                    // contact.
                    return buildContactCursor(columns);
            }
        } catch(Exception e) {
            i.c(getContext(), "SyncProvider query error: " + e.getMessage());
        }
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public final MatrixCursor filterContacts(Uri uri, String[] columns) {
        String lowerPath = uri.getPath();
        if(lowerPath == null) return null;

        int index = lowerPath.lastIndexOf("/contacts/filter/");
        if(index < 0) return null;

        // Everything after the last "/contacts/filter/" is the key. For example,
        // "/contacts/filter/Foo Bar" gives "foo bar".
        int start = index + "/contacts/filter/".length();//17;
        String lowerKey = lowerPath.substring(start).toLowerCase(Locale.getDefault());
        if(lowerKey.isEmpty()) return null;

        String lowerAccount = accountName.toLowerCase(Locale.getDefault());
        // Key and account name are split on runs of whitespace, and one shared word is enough. For
        // example, key "bar" matches account "Foo Bar".
        List<String> input = Arrays.asList(lowerKey.split("\\s+"));
        List<String> account = Arrays.asList(lowerAccount.split("\\s+"));

        boolean equals = lowerKey.equals(lowerAccount);
        boolean exists = !Collections.disjoint(input, account);

        if(equals || exists) {
            return buildContactCursor(columns);
        }

        return null;
    }

    public final MatrixCursor buildDirectoryCursor(String[] output) {
        // Builds one row. Each requested column gets a fixed value and unknown names get null, so
        // the row width always equals the projection length.
        List<Object> values = new ArrayList<>(output.length);
        for (String column : output) {
            Object value = null;
            switch (column) {
                case "accountName":
                case "accountType":
                case "displayName": value = accountName; break;
                case "packageName":
                case "authority": value = ""; break;
                case "typeResourceId": value = authorityResId; break;
                case "shortcutSupport"://0 not support
                case "exportSupport":
                case "photoSupport": value = 0; break;
                case "_id": value = 1; break;
            }
            values.add(value);
        }

        MatrixCursor cursor = new MatrixCursor(output);//directoryCursor
        cursor.addRow(values);
        return cursor;
    }

    public final MatrixCursor buildContactCursor(String[] output) {
        // Same rule as the directory row: one row, with null for unknown columns.
        List<Object> values = new ArrayList<>(output.length);
        for (String column : output) {
            Object value = null;
            switch (column) {
                case "raw_contact_id":
                case "data_id":
                case "contact_id":
                // All id columns share 1, so they point at the single row this cursor holds.
                case "name_raw_contact_id": value = 1; break;
                case "lookup":
                case "account_name":
                case "display_name_alt": value = accountName; break;
                case "display_name": value = getContext().getString(R.string.sync_contact_display_name); break;
                case "mimetype": value = "vnd.android.cursor.item/email_v2"; break;
                case "data1": value = "contact@support.example"; break;
                case "display_name_source": value = 10; break;

                case "contact_status":
                case "photo_file_id":
                case "photo_id":
                case "has_phone_number":
                case "is_user_profile"://true or false
                case "is_primary":
                case "is_super_primary":
                case "deleted": value = 0; break;
            }
            values.add(value);
        }
        MatrixCursor cursor = new MatrixCursor(output);//contactCursor
        cursor.addRow(values);
        return cursor;
    }

    public final String getAuthority(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            int f = Build.VERSION.SDK_INT;
            ComponentName cn = new ComponentName(context, SyncProvider.class);
            // From API 33 the flags come from AndroidFlags. Earlier levels pass 0.
            ProviderInfo info = (f >= 33) ? pm.getProviderInfo(cn, AndroidFlags.defaultComponentFlags())
                    : pm.getProviderInfo(cn, 0);
            return info.authority;
        } catch (PackageManager.NameNotFoundException e) {
            i.c(getContext(), "SyncProvider getAuthority error: " + e.getMessage());
        }
        // Fallback when the component is not found. It is the package name plus ".sync", which
        // need not equal the declared authority.
        return context.getPackageName() + ".sync";
    }
}
