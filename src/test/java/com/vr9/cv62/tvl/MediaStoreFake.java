/*
 * A ContentProvider that stands in for MediaStore once it is registered under the "media"
 * authority. insert keeps a copy of the values, tagged with the collection URI, and a byte buffer
 * at the same list index; the item id is that index plus one. insert also registers stream
 * suppliers for the item on the shadow resolver, so openOutputStream writes into the buffer and
 * openInputStream reads back what was written. update merges values into a row by id, query lists
 * a collection's rows, and delete only records the URI.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What MediaStore keeps on a device: a row per insert and its bytes. The bytes go through the
 * resolver's stream hooks, as this JVM does not let Robolectric close a provider's file.
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * A row's id minus one is its index here; each row also carries a "collection" entry.
     */
    final List<ContentValues> rows = new ArrayList<>();
    /**
     * Deleted URIs are only recorded; their rows stay in rows and still show in query.
     */
    final List<Uri> deleted = new ArrayList<>();
    /**
     * Kept in step with rows: the buffer for id n is at index n - 1.
     */
    private final List<ByteArrayOutputStream> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A copy, so later changes to the caller's values do not change the stored row.
        ContentValues row = new ContentValues(values);
        // Lets query return only the rows inserted under the URI that is queried.
        row.put("collection", uri.toString());
        rows.add(row);
        files.add(new ByteArrayOutputStream());
        int index = rows.size() - 1;
        // Ids start at 1, so the first insert gets the collection URI with /1 appended.
        Uri item = ContentUris.withAppendedId(uri, index + 1);
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(item, () -> files.get(index));
        // A new stream over the current bytes on every open, so a read after the write sees all
        // the bytes written so far.
        resolver.registerInputStreamSupplier(item, () -> new ByteArrayInputStream(files.get(index).toByteArray()));
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Turns the id back into a list index. An unknown id throws IndexOutOfBoundsException;
        // selection is ignored and 1 is always returned.
        rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // These four columns are returned whatever projection is asked for. _ID comes first, so
        // column 0 is the id.
        String[] columns = {MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE, MediaColumns.IS_PENDING};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < rows.size(); i++) {
            ContentValues row = rows.get(i);
            if (uri.toString().equals(row.getAsString("collection"))) {
                // Values never put come back as null; the id is the 1-based position, as insert
                // gave it.
                cursor.addRow(new Object[]{i + 1, row.get(columns[1]), row.get(columns[2]), row.get(columns[3])});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the URI is noted, and 1 is returned whatever it names.
        deleted.add(uri);
        return 1;
    }
}
