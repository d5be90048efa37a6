/*
 * Writes the shared entry list as a JSON array to a file in the app's external files directory,
 * and reads it back. Restore adds to Realm and to the same list only the entries whose title is
 * not already listed. The list and adapter come from the caller and are changed in place. Both
 * paths report the outcome or an I/O or JSON error through a Snackbar on the given view, never by
 * throwing.
 */
package com.first.project.password;

import android.content.Context;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.example.kwonhyungsub.password.MyData;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Writes every entry of the list to one JSON file on external storage, and reads it back.
 */
public class DataExportImport {
    private Context context;
    /**
     * The caller's own list: backup reads it, and restore appends to it and hands it back to the
     * adapter.
     */
    private ArrayList<MyData> myDataset;
    private SwipeRecyclerViewAdapter mAdapter;

    public DataExportImport(Context context, ArrayList<MyData> myDataset, SwipeRecyclerViewAdapter mAdapter) {
        this.context = context;
        this.myDataset = myDataset;
        this.mAdapter = mAdapter;
    }

    public boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Readable also when mounted read-only, while writing needs a full mount.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * Backup and restore share this one file name, so each backup replaces the previous one.
     */
    private File backupFile() {
        return new File(context.getExternalFilesDir(null), "password_backup.json");
    }

    /**
     * Each entry becomes an object with title, idInput, pwInput and isRed. A JSON or write error
     * leaves the list untouched and shows the failure message.
     */
    public void backup(View view) {
        try {
            JSONArray entries = new JSONArray();
            for (MyData myData : myDataset) {
                JSONObject entry = new JSONObject();
                entry.put("title", myData.getTitle());
                entry.put("idInput", myData.getIdInput());
                entry.put("pwInput", myData.getPwInput());
                entry.put("isRed", myData.getRed());
                entries.put(entry);
            }
            OutputStream out = new FileOutputStream(backupFile());
            try {
                out.write(entries.toString().getBytes("UTF-8"));
            } finally {
                // Closed in finally so a failed write still releases the file before the error
                // message.
                out.close();
            }
            // The count is the array length; a list holding only the seed gives 1 entries backed
            // up.
            Snackbar.make(view, entries.length() + " entries backed up", Snackbar.LENGTH_SHORT).show();
        } catch (IOException | JSONException e) {
            Snackbar.make(view, "Data can not be transferred", Snackbar.LENGTH_SHORT).show();
        }
    }

    public void restore(View view) {
        File file = backupFile();
        // A missing file gets its own message, before any reading is tried.
        if (!file.exists()) {
            Snackbar.make(view, "No backup to restore", Snackbar.LENGTH_SHORT).show();
            return;
        }
        try {
            StringBuilder text = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String line;
                // Lines are joined without separators, which the JSON parser does not need.
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                }
            } finally {
                reader.close();
            }
            JSONArray entries = new JSONArray(text.toString());
            int restored = 0;
            // One instance serves every transaction in the loop and is closed after it.
            Realm realm = Realm.getDefaultInstance();
            for (int i = 0; i < entries.length(); i++) {
                final JSONObject entry = entries.getJSONObject(i);
                // getString throws if title is missing, which ends the restore with the failure
                // message. Example: a backup of Mail and Bank restored after Mail was deleted adds
                // only Mail, giving 1 entries restored.
                if (hasTitle(entry.getString("title"))) {
                    continue;
                }
                // One transaction per entry. The new object also goes into myDataset, so hasTitle
                // sees it, and a title repeated within the file is restored once.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        MyData newData = realm.createObject(MyData.class);
                        newData.setTitle(entry.optString("title"));
                        newData.setIdInput(entry.optString("idInput"));
                        newData.setPwInput(entry.optString("pwInput"));
                        // opt getters give empty strings or false for missing fields instead of
                        // failing.
                        newData.setRed(entry.optBoolean("isRed"));
                        myDataset.add(newData);
                    }
                });
                restored++;
            }
            realm.close();

            // The adapter gets the same list back and redraws all rows.
            mAdapter.setData(myDataset);
            mAdapter.notifyDataSetChanged();
            Snackbar.make(view, restored + " entries restored", Snackbar.LENGTH_SHORT).show();
        } catch (IOException | JSONException e) {
            Snackbar.make(view, "Data can not be restored", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear scan with an exact, case-sensitive comparison against every listed title.
     */
    private boolean hasTitle(String title) {
        for (MyData myData : myDataset) {
            if (title.equals(myData.getTitle())) {
                return true;
            }
        }
        return false;
    }
}
