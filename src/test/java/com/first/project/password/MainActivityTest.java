/*
 * Robolectric tests of the list screen, always reached through the real lock by unlock(). They
 * cover seeding, highlighting, adding, editing, masking, deleting, searching, colour choice,
 * backup and restore. Each test starts with an empty store, since the application's onCreate calls
 * Realm.init, which makes a new map. Transactions post their change notices to the main looper, so
 * most checks idle before reading rows or dialogs. frame() instead lays the list out before those
 * notices run. Entries put in with store() before unlock() are what the list loads.
 */
package com.first.project.password;

import static com.example.kwonhyungsub.password.IntroActivityTest.shows;
import static com.example.kwonhyungsub.password.IntroActivityTest.unlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kwonhyungsub.password.MyData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs main-looper work due within the next 100 ms, such as notices posted after a
     * transaction, Snackbars and dialog shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Idles first so the row reflects the latest notices; the lookup returns null for a position
     * that is not laid out.
     */
    private static SwipeRecyclerViewAdapter.SimpleViewHolder row(MainActivity main, int position) {
        idle();
        return (SwipeRecyclerViewAdapter.SimpleViewHolder) main.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Lays the list out as the next frame does, before the queued store notices run. */
    private static String frame(MainActivity main, int position) {
        RecyclerView list = main.mRecyclerView;
        // Measuring and laying out by hand at the current size forces a layout pass without
        // running the looper. The row then shows what the adapter holds right after a click,
        // before any change notice.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return text(((SwipeRecyclerViewAdapter.SimpleViewHolder) list.findViewHolderForAdapterPosition(position)).title);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Closing at once still leaves usable results, since they wrap the store's live list for the
     * class and follow later creates and deletes.
     */
    private static RealmResults<MyData> stored() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MyData> results = realm.where(MyData.class).findAll();
        realm.close();
        return results;
    }

    /**
     * Adds one unhighlighted entry in its own transaction. Called before unlock(), it leaves the
     * store non-empty, so the list adds no seed entry.
     */
    private static void store(final String title, final String id, final String pw) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MyData data = realm.createObject(MyData.class);
                data.setTitle(title);
                data.setIdInput(id);
                data.setPwInput(pw);
                data.setRed(false);
            }
        });
        realm.close();
    }

    /**
     * Idles so the dialog opened by the last click is shown, then takes the newest dialog
     * Robolectric recorded.
     */
    private static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(AlertDialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    /** Types the password into the dialog as a user would, then presses a level button. */
    private static String mask(AlertDialog dialog, int level, String password) {
        EditText pw = field(dialog, R.id.writePwInput);
        // The password field is focused before the text goes in. The edit dialog test presses a
        // level with the title focused and expects the password to stay as it was.
        pw.requestFocus();
        pw.setText("");
        pw.append(password);
        dialog.findViewById(level).performClick();
        return text(pw);
    }

    /**
     * Sets the three fields directly, presses the positive button, then idles so the save and its
     * notice are done before any check.
     */
    private static void fill(AlertDialog dialog, String title, String id, String pw) {
        field(dialog, R.id.writeTitleInput).setText(title);
        field(dialog, R.id.writeIdInput).setText(id);
        field(dialog, R.id.writePwInput).setText(pw);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A long press on the add button opens the options dialog with the colour, backup and restore
     * controls.
     */
    private static AlertDialog option(MainActivity main) {
        main.fab.performLongClick();
        return dialog();
    }

    @Test
    public void listSeedsAnEmptyStoreAndKeepsTheEntriesWhileTheAppRuns() {
        ActivityController<MainActivity> first = unlock();
        assertEquals(1, stored().size());
        assertEquals(1, first.get().mAdapter.getItemCount());
        assertTrue(stored().get(0).getRed());
        SwipeRecyclerViewAdapter.SimpleViewHolder seed = row(first.get(), 0);
        assertEquals("ex. Yahoo", text(seed.title));
        assertEquals("elegant", text(seed.idInput));
        assertEquals("broth**s", text(seed.pwInput));

        store("Mail", "me", "m**l");
        // Destroying the screen and unlocking again in the same test keeps both the store and the
        // passcode, so the second lock asks for 1234.
        first.pause().stop().destroy();
        MainActivity main = unlock().get();
        assertEquals(2, main.mAdapter.getItemCount());
        assertEquals("ex. Yahoo", text(row(main, 0).title));
        assertEquals("Mail", text(row(main, 1).title));
        assertEquals("m**l", text(row(main, 1).pwInput));
    }

    @Test
    public void highlightTogglesTheStoredFlagAndRedrawsTheTitle() {
        MainActivity main = unlock().get();
        // 27 sp converted to pixels with the device metrics, to compare with getTextSize, which is
        // in pixels.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27f, main.getResources().getDisplayMetrics());
        row(main, 0).title.performClick();
        // The seed starts highlighted, so the first click clears the flag: black text smaller than
        // 27 sp. The second click brings back the red colour at 27 sp.
        assertFalse(stored().get(0).getRed());
        assertEquals(Color.BLACK, row(main, 0).title.getCurrentTextColor());
        assertTrue(row(main, 0).title.getTextSize() < large);

        row(main, 0).title.performClick();
        assertTrue(stored().get(0).getRed());
        assertEquals(main.getResources().getColor(R.color.redText), row(main, 0).title.getCurrentTextColor());
        assertEquals(large, row(main, 0).title.getTextSize(), 0.01f);
    }

    @Test
    public void addStoresTheEntryAndRefusesATitleThatExists() {
        // A saved entry lands after the seed with the flag off. Typing an existing title disables
        // the positive button and shows Already updated. Pressing Done on abc* then shows the hint
        // about mixing stars in.
        MainActivity main = unlock().get();
        main.fab.performClick();
        fill(dialog(), "Mail", "me", "m**l");
        assertEquals("Mail", stored().get(1).getTitle());
        assertFalse(stored().get(1).getRed());
        assertEquals("m**l", text(row(main, 1).pwInput));

        main.fab.performClick();
        AlertDialog dialog = dialog();
        field(dialog, R.id.writeTitleInput).setText("Mail");
        idle();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        assertTrue(shows(dialog.getWindow().getDecorView(), "Already updated"));

        field(dialog, R.id.writePwInput).setText("abc*");
        field(dialog, R.id.writePwInput).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(shows(dialog.getWindow().getDecorView(), "hide password by mixing '*' into"));
    }

    @Test
    public void levelsMaskTheUnmaskedPasswordInTheAddDialog() {
        // Each level takes the unmasked text and stars it. For example, level one on abcdef
        // expects a*cd*f and leaves the two-letter ab as it is, while level three turns abcd into
        // four stars.
        MainActivity main = unlock().get();
        main.fab.performClick();
        AlertDialog dialog = dialog();
        assertEquals("a*cd*f", mask(dialog, R.id.level_one, "abcdef"));
        assertEquals("a*c", mask(dialog, R.id.level_one, "abc"));
        assertEquals("ab", mask(dialog, R.id.level_one, "ab"));
        assertEquals("a**d**g", mask(dialog, R.id.level_two, "abcdefg"));
        assertEquals("a***e", mask(dialog, R.id.level_two, "abcde"));
        assertEquals("*b*", mask(dialog, R.id.level_two, "abc"));
        assertEquals("1***5**", mask(dialog, R.id.level_three, "1234567"));
        assertEquals("1*a45**", mask(dialog, R.id.level_three, "12a4567"));
        assertEquals("a**d**g*1", mask(dialog, R.id.level_three, "abcdefgh1"));
        assertEquals("a****", mask(dialog, R.id.level_three, "abcde"));
        assertEquals("****", mask(dialog, R.id.level_three, "abcd"));

        // Another level starts again from the same unmasked text, not from the stars.
        dialog.findViewById(R.id.level_one).performClick();
        assertEquals("a**d", text(field(dialog, R.id.writePwInput)));
    }

    @Test
    public void levelsMaskTheUnmaskedPasswordInTheEditDialog() {
        // The same levels act in the edit dialog. Replacing the whole password, as a paste does,
        // makes the next level mask the new text 12a4567 rather than the earlier one.
        MainActivity main = unlock().get();
        row(main, 0).edit.performClick();
        AlertDialog dialog = dialog();
        assertEquals("a*cd*f", mask(dialog, R.id.level_one, "abcdef"));
        assertEquals("1***5**", mask(dialog, R.id.level_three, "1234567"));
        // A paste over the whole password is masked, not the text from before it.
        EditText pw = field(dialog, R.id.writePwInput);
        pw.getText().replace(0, pw.length(), "12a4567");
        dialog.findViewById(R.id.level_three).performClick();
        assertEquals("1*a45**", text(pw));

        // With the title focused, a level press leaves the masked password unchanged.
        field(dialog, R.id.writeTitleInput).requestFocus();
        dialog.findViewById(R.id.level_two).performClick();
        assertEquals("1*a45**", text(field(dialog, R.id.writePwInput)));
    }

    @Test
    public void editStoresAndShowsTheNewValuesAlsoFromASearch() {
        store("Mail", "me", "m**l");
        store("Bank", "you", "b**k");
        MainActivity main = unlock().get();

        row(main, 0).swipeLayout.open(false);
        row(main, 0).edit.performClick();
        AlertDialog dialog = dialog();
        assertEquals("Mail", text(field(dialog, R.id.writeTitleInput)));
        assertEquals("m**l", text(field(dialog, R.id.writePwInput)));
        fill(dialog, "Post", "me2", "p**t");
        assertEquals("Post", stored().get(0).getTitle());
        assertEquals("p**t", stored().get(0).getPwInput());
        assertEquals("me2", text(row(main, 0).idInput));

        main.mySearchView.setQuery("bank", false);
        assertEquals(1, main.mAdapter.getItemCount());
        row(main, 0).edit.performClick();
        dialog = dialog();
        assertEquals("you", text(field(dialog, R.id.writeIdInput)));
        fill(dialog, "Cash", "us", "c**h");
        assertEquals("Cash", stored().get(1).getTitle());
        assertEquals(2, main.mAdapter.getItemCount());
        assertEquals("us", text(row(main, 1).idInput));
    }

    @Test
    public void deleteRemovesTheEntryAlsoFromASearch() {
        store("Mail", "me", "m**l");
        store("Bank", "you", "b**k");
        store("Shop", "him", "s**p");
        MainActivity main = unlock().get();

        row(main, 0).del.performClick();
        assertEquals("Bank", frame(main, 0));
        idle();
        assertEquals(2, stored().size());
        assertEquals("Bank", stored().get(0).getTitle());
        assertEquals("Bank", text(row(main, 0).title));

        main.mySearchView.setQuery("shop", false);
        row(main, 0).del.performClick();
        idle();
        assertEquals(1, stored().size());
        assertEquals("Bank", stored().get(0).getTitle());
        assertEquals(1, main.mAdapter.getItemCount());
        assertEquals("Bank", text(row(main, 0).title));
    }

    @Test
    public void searchFiltersByTitleIdOrPasswordIgnoringCase() {
        store("Mail", "me@home", "m**l");
        store("Bank", "you", "b**k");
        MainActivity main = unlock().get();

        main.mySearchView.setQuery("ME@HO", false);
        assertEquals(1, main.mAdapter.getItemCount());
        assertEquals("Mail", text(row(main, 0).title));

        main.mySearchView.setQuery("B**K", false);
        assertEquals("Bank", text(row(main, 0).title));

        main.mySearchView.setQuery("", false);
        assertEquals(2, main.mAdapter.getItemCount());
    }

    @Test
    public void colourRecoloursHighlightedTitlesAndIsKept() {
        ActivityController<MainActivity> controller = unlock();
        int pink = controller.get().getResources().getColor(R.color.pinkText);
        option(controller.get()).findViewById(R.id.pink).performClick();
        assertEquals(pink, row(controller.get(), 0).title.getCurrentTextColor());

        controller.pause().stop().destroy();
        MainActivity main = unlock().get();
        assertEquals(pink, row(main, 0).title.getCurrentTextColor());
    }

    @Test
    public void backupWritesEveryEntryToExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = unlock().get();
        AlertDialog option = option(main);
        assertFalse(option.findViewById(R.id.restore).isEnabled());
        option.findViewById(R.id.backup).performClick();
        idle();
        File file = new File(main.getExternalFilesDir(null), "password_backup.json");
        String backup = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(backup.contains("ex. Yahoo") && backup.contains("broth**s"));
        assertTrue(shows(option.getWindow().getDecorView(), "1 entries backed up"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        option.findViewById(R.id.backup).performClick();
        idle();
        assertTrue(shows(option.getWindow().getDecorView(), "Data can not be transferred"));
    }

    @Test
    public void restoreReadsTheBackupIntoTheStoreAndTheList() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        store("Mail", "me", "m**l");
        store("Bank", "you", "b**k");
        MainActivity main = unlock().get();
        View view = main.findViewById(R.id.my_recycler_view);
        main.dataRestore(view);
        idle();
        assertTrue(shows(main.getWindow().getDecorView(), "No backup to restore"));

        option(main).findViewById(R.id.backup).performClick();
        row(main, 0).del.performClick();
        idle();
        assertEquals(1, stored().size());
        main.dataRestore(view);
        idle();
        assertEquals(2, stored().size());
        assertEquals("Mail", stored().get(1).getTitle());
        assertEquals(2, main.mAdapter.getItemCount());
        assertEquals("me", text(row(main, 1).idInput));
        assertTrue(shows(main.getWindow().getDecorView(), "1 entries restored"));

        // With storage removed, a restore shows the failure message rather than touching the list.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        main.dataRestore(view);
        idle();
        assertTrue(shows(main.getWindow().getDecorView(), "Data can not be restored"));
    }
}
