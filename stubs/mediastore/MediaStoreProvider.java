// Stand-in for the OS's MediaStore provider (authority "media"), which Robolectric lacks: image rows of
// MediaStore.Images.Media.EXTERNAL_CONTENT_URI in an in-memory SQLite table, their files on external storage.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives only in memory, so its rows are lost with the provider, while the OS
        // keeps its media database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, _data TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    // The file goes to <external storage>/<relative_path>/<display_name>, as the OS places it
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File dir = new File(Environment.getExternalStorageDirectory(), row.getAsString(Media.RELATIVE_PATH));
        dir.mkdirs();
        row.put(Media.DATA, new File(dir, row.getAsString(Media.DISPLAY_NAME)).getPath());
        return ContentUris.withAppendedId(uri, db.insert("images", null, row));
    }

    // Like the OS, deleting a row deletes its file too
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor cursor = db.query("images", new String[] {Media.DATA}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("images", where, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {Media.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update is ignored and reports 0 rows, whereas the OS provider writes the values to
        // the matching rows.
        return 0;
    }

    // An item uri (…/media/<id>) narrows the selection to that row
    private static String where(Uri uri, String selection) {
        if (uri.equals(Media.EXTERNAL_CONTENT_URI)) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.equals(Media.EXTERNAL_CONTENT_URI)) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (n > 0) System.arraycopy(selectionArgs, 0, args, 1, n);
        return args;
    }
}
