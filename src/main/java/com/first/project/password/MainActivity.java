/*
 * Main screen of a password-note app. It loads every MyData stored in Realm into myDataset and
 * shows that list through SwipeRecyclerViewAdapter in a reversed RecyclerView. A click on the
 * floating button opens an entry dialog whose three level buttons rewrite the password field with
 * '*' masks before dataSave stores a new entry. A long click opens an options dialog for backup,
 * restore and a list color. The color is read from SharedPreferences in onCreate, handed to the
 * adapter, and written back in onDestroy. The data* methods each run one write transaction on a
 * default Realm instance and close it afterwards.
 */
package com.first.project.password;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kwonhyungsub.password.MyActivity;
import com.example.kwonhyungsub.password.MyData;
import com.example.kwonhyungsub.password.StringUtil;
import com.daimajia.swipe.util.Attributes;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public class MainActivity extends MyActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Runtime class name, used as the log tag in the search view's close listener.
     */
    String TAG = this.getClass().getName();
    private CardView writeCardview;
    private LinearLayoutManager mLayoutManager;
    private Realm realm;
    RecyclerView mRecyclerView;
    SwipeRecyclerViewAdapter mAdapter;
    Toolbar toolbar;
    SearchView mySearchView;
    boolean fabVisiable = true;
    FloatingActionButton fab;
    /**
     * originalText holds the password text as it was before any level button masked it in the open
     * dialog. setColor is the color name passed to the adapter and saved under the "color" key.
     */
    String originalText, setColor;
    /**
     * counter counts duplicate-title hits while a dialog is open, so the "Already updated"
     * snackbar shows only on the first hit.
     */
    int counter, indexMain, position, deletePosition, turn;
    /**
     * While true, the next level button press copies the current password field into originalText
     * before masking.
     */
    boolean flag = true;
    private EditText writeTitleInput, writeIdInput, writePwInput;
    private boolean add = false;
    /**
     * Number of '*' characters found in the password when the keyboard's done action fires.
     */
    int measure = 0;
    private ArrayList<MyData> copyDataset;
    ArrayList<MyData> myDataset;
    MyData target;
    MyData m;
    StringUtil stringUtil;
    SharedPreferences colorValue;
    boolean turnOn = true;
    /**
     * Color int from R.color.redText, used for the adapter and for the save button text in the
     * entry dialog.
     */
    int menuColor;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This instance lives as long as the activity. It goes to initData and to the adapter, and
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();

        myDataset = new ArrayList<MyData>();

        // Fills myDataset before the adapter is built below and before the first scroll reads its
        // size.
        initData(realm);

        //theme color
        menuColor = getResources().getColor(R.color.redText);

        //restore the saved color choice
        colorValue = getSharedPreferences("colorValue", MODE_PRIVATE);
        // The empty default is what comes back when no color has been saved yet.
        String color = colorValue.getString("color", "");


        // Red is the fallback when no saved color is found.
        if (color == "") {
            setColor = "red";
        } else {
            setColor = color;
        }
        stringUtil = getStringUtil();

        //setup toolbar
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        //setup searchBar
        mySearchView = (SearchView) findViewById(R.id.mySearchView);
        setSearchBar();
        // Keeps the keyboard hidden when the screen opens, even though the search view can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //setup button
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        fab.setOnLongClickListener(this);

        // CreateRecyclerView object
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        //set layout for displaying starting from the bottom
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // create recycleView Adapter And set save data
        mAdapter = new SwipeRecyclerViewAdapter(myDataset, mRecyclerView, this, realm, setColor, menuColor);
        // Single mode lets only one swiped row be open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(mAdapter);
        // Both callbacks only call super, so this listener does not change scrolling.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The guard keeps the scroll index from becoming -1 when the list is empty.
        if(myDataset.size() != 0){
            mRecyclerView.invalidate();
            mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
        }

    }

    /**
     * Loads every stored MyData into myDataset, the list the adapter shows. When the store is
     * empty, initExample stores its seed entry and adds it to myDataset instead, so the list is
     * never empty after the first launch.
     */
    public void initData(Realm realm) {


        // The loop copies the query results into the plain ArrayList that the adapter receives.
        RealmResults<MyData> list = realm.where(MyData.class).findAll();

        //seed an example entry when nothing is stored yet
        if (list.size() == 0) {
            initExample();
        } else {
            for (int i = 0; i < list.size(); i++) {
                myDataset.add(list.get(i));
            }
        }
    }

    /**
     * Stores one sample entry with red set to true in its own transaction. The new object is
     * appended to myDataset inside the transaction, so it reaches the list only if the write runs.
     */
    public void initExample() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MyData newData = realm.createObject(MyData.class);

                newData.setTitle("ex. Yahoo");
                newData.setIdInput("elegant");
                newData.setPwInput("broth**s");
                newData.setRed(true);
                myDataset.add(newData);

            }
        });
        realm.close();
    }

    /**
     * Builds the options dialog each time the floating button is long-pressed. Each button passes
     * the clicked view on as a snackbar anchor. The method returns false in every case.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.fab) {
            final View optionlayout = getLayoutInflater().inflate(R.layout.option, null);
            Button backup = (Button) optionlayout.findViewById(R.id.backup);
            Button restore = (Button) optionlayout.findViewById(R.id.restore);
            Button red = (Button) optionlayout.findViewById(R.id.red);
            Button orange = (Button) optionlayout.findViewById(R.id.orange);
            Button green = (Button) optionlayout.findViewById(R.id.green);
            Button blue = (Button) optionlayout.findViewById(R.id.blue);
            Button pink = (Button) optionlayout.findViewById(R.id.pink);

            AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
            myDialog.setView(optionlayout);
            final AlertDialog alert = myDialog.create();
            alert.show();

            backup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    dataBackup(optionlayout);
                }
            });

            restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    dataRestore(optionlayout);
                }
            });

            // Each color button sets setColor, gives it to the adapter and redraws every row. The
            // dialog stays open, and the choice is saved to SharedPreferences only in onDestroy.
            red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    // change title and Line color
                    setColor = "red";
                    mAdapter.setColor(setColor);
                    mAdapter.notifyDataSetChanged();
                }
            });

            orange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    // change title and Line color
                    setColor = "orange";
                    mAdapter.setColor(setColor);
                    mAdapter.notifyDataSetChanged();


                }
            });

            green.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    // change title and Line color
                    setColor = "green";
                    mAdapter.setColor(setColor);
                    mAdapter.notifyDataSetChanged();


                }
            });

            blue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    // change title and Line color
                    setColor = "blue";
                    mAdapter.setColor(setColor);
                    mAdapter.notifyDataSetChanged();

                }
            });


            pink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View optionlayout) {
                    // change title and Line color
                    setColor = "pink";
                    mAdapter.setColor(setColor);
                    mAdapter.notifyDataSetChanged();

                }
            });

            // Restore is disabled and greyed after its listener is attached, so it cannot be
            // pressed in this dialog.
            restore.setEnabled(false);
            restore.setTextColor(Color.GRAY);

        }
        return false;
    }

    /**
     * Runs DataExportImport.backup only when external storage reports writable. Otherwise a
     * snackbar is shown on the clicked view. The helper gets myDataset and mAdapter with it.
     */
    public void dataBackup(View optionlayout) {

        DataExportImport dataExportImport = new DataExportImport(this, myDataset, mAdapter);

        //data backup
        if (dataExportImport.isExternalStorageWritable()) {
            dataExportImport.backup(optionlayout);
        } else {
            Snackbar.make(optionlayout, "Data can not be transferred", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Same pattern as dataBackup, but it checks that storage is readable and calls restore.
     */
    public void dataRestore(View optionlayout) {

        DataExportImport dataExportImport = new DataExportImport(this, myDataset, mAdapter);

        //data restore
        if (dataExportImport.isExternalStorageReadable()) {
            dataExportImport.restore(optionlayout);
        } else {
            Snackbar.make(optionlayout, "Data can not be restored", Snackbar.LENGTH_SHORT).show();
        }


    }


    /**
     * Copies title, id and password from the unmanaged myData into a new Realm object and appends
     * that object to myDataset. Then it refreshes the adapter and scrolls to the new last index,
     * which the reversed layout shows at the top.
     */
    public void dataSave(final MyData myData) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                MyData newData = realm.createObject(MyData.class);

                newData.setTitle(myData.getTitle());
                newData.setIdInput(myData.getIdInput());
                newData.setPwInput(myData.getPwInput());
                // User-created entries start with red set to false, unlike the seed entry from
                // initExample.
                newData.setRed(false);

                myDataset.add(newData);
            }
        });
        realm.close();


        mAdapter.setData(myDataset);
        mAdapter.notifyDataSetChanged();

        mRecyclerView.invalidate();
        mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
    }

    /**
     * Overwrites title, id and password of targetA with the values from copy. The transaction
     * reads targetA through the field target.
     */
    public void dataUpdate(final MyData copy, MyData targetA, RealmChangeListener<Realm> changeListener) {


        Realm realm = Realm.getDefaultInstance();

        target = targetA;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                target.setTitle(copy.getTitle());
                target.setIdInput(copy.getIdInput());
                target.setPwInput(copy.getPwInput());

            }
        });
        // The caller's listener is added after the write has committed, whereas dataDelete adds it
        // before the transaction.
        realm.addChangeListener(changeListener);
        realm.close();
    }

    /**
     * Sets the red flag of targetA to result inside a transaction. A null result would throw when
     * it is unboxed for setRed.
     */
    public void dataColor(MyData targetA, Boolean result, RealmChangeListener<Realm> changeListener) {

        Realm realm = Realm.getDefaultInstance();

        target = targetA;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                target.setRed(result);
            }
        });
        realm.addChangeListener(changeListener);
        realm.close();
    }


    /**
     * Registers the caller's listener first, then deletes target from the store. The object is not
     * removed from myDataset here.
     */
    public void dataDelete(final MyData target, RealmChangeListener<Realm> changeListener) {

        Realm realm = Realm.getDefaultInstance();
        realm.addChangeListener(changeListener);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                target.deleteFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Deletes target like dataDelete, but registers no listener.
     */
    public void dataDeleteInit(final MyData target) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                target.deleteFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Builds the entry dialog. The level buttons go to this activity's onClick, and save turns the
     * three fields into an unmanaged MyData for dataSave. flag is set so that the first level
     * press captures the typed password.
     */
    public void textPopup() {
        flag = true;
        final View reg_dialog = getLayoutInflater().inflate(R.layout.content_create3, null);
        final Button button_one = (Button) reg_dialog.findViewById(R.id.level_one);
        final Button button_two = (Button) reg_dialog.findViewById(R.id.level_two);
        final Button button_three = (Button) reg_dialog.findViewById(R.id.level_three);

        button_one.setOnClickListener(this);
        button_two.setOnClickListener(this);
        button_three.setOnClickListener(this);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(reg_dialog);
        alertDialog.setCancelable(true);

        alertDialog.setPositiveButton("save",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        MyData myData = new MyData();

                        myData.setTitle(writeTitleInput.getText().toString());
                        myData.setIdInput(writeIdInput.getText().toString());
                        myData.setPwInput(writePwInput.getText().toString());
                        dataSave(myData);
                        flag = true;
                        dialog.dismiss();
                    }
                });

        // The dialog buttons exist only once the dialog is shown, so the positive button is
        // enabled and colored after show().
        final AlertDialog dialog = alertDialog.create();

        //show keyboard
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(menuColor);


        // These fields are reassigned for every dialog. The save handler and the level buttons
        // read whichever dialog opened last.
        writeTitleInput = (EditText) reg_dialog.findViewById(R.id.writeTitleInput);
        writeIdInput = (EditText) reg_dialog.findViewById(R.id.writeIdInput);
        writePwInput = (EditText) reg_dialog.findViewById(R.id.writePwInput);
        //default to English input
        writeIdInput.setPrivateImeOptions("defaultInputmode=english;");
        writePwInput.setPrivateImeOptions("defaultInputmode=english;");
        writePwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing, pasting or deleting re-arms the capture of originalText. The level
                // buttons clear it again after their own masking.
                flag = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //block saving when the title already exists
        writeTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Scans myDataset on every edit. An exact title match disables save, hides the id and
            // password cursors and stops the scan. Each non-matching entry before it re-enables
            // save. With titles "a","b", typing "b" enables at index 0, then disables at index 1
            // and breaks. With an empty list the loop does nothing and the button keeps its state.
            @Override
            public void afterTextChanged(Editable editable) {
                for (int i = 0; i < myDataset.size(); i++) {
                    if (editable.toString().equals(myDataset.get(i).getTitle())) {
                        counter++;
                        if (counter == 1)
                            Snackbar.make(reg_dialog, "Already updated", Snackbar.LENGTH_SHORT).show();
                        writeIdInput.setCursorVisible(false);
                        writePwInput.setCursorVisible(false);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

                        break;
                    } else if (!editable.toString().equals(myDataset.get(i).getTitle()) || myDataset.size() == 0) {
                        writeIdInput.setCursorVisible(true);
                        writePwInput.setCursorVisible(true);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

                    }
                }
            }
        });
        // Reset for each new dialog, so the duplicate snackbar can appear once per opening.
        counter = 0;
        writePwInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the done key it counts '*' characters and shows a hint below two. For
                // example, "ab*c" gives measure 1, so the hint appears. Returning false leaves the
                // event unhandled here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    char[] result = writePwInput.getText().toString().toCharArray();
                    measure = 0;
                    for (int i = 0; i < result.length; i++) {
                        if (result[i] == '*') {
                            measure++;
                        }

                    }
                    if (measure < 2) {
                        Snackbar.make(reg_dialog, "hide password by mixing '*' into", Snackbar.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
    }


    /**
     * The floating button opens the entry dialog. Each level case masks a copy of originalText and
     * writes it back to the password field, placing the cursor at the end.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fab:

                textPopup();
                break;


            case R.id.level_one:
                // originalText is captured only while flag is true, and flag is cleared right
                // after. Pressing another level button therefore re-masks the same original text
                // instead of adding stars on top of earlier stars. flag becomes true again when a
                // dialog opens or the password field is edited, and is cleared again after the
                // setText calls below.
                if (flag) {
                    originalText = writePwInput.getText().toString();
                    flag = false;

                }
                char[] result, originalChars;
                result = originalText.toCharArray();
                // An empty original shows no snackbar. For lengths 1 and 2 the text is kept, but
                // the snackbar still appears.
                if (result.length != 0) {
                    //mask when length is 4 or more
                    if (result.length >= 4) {
                        result[1] = '*';
                        result[result.length - 2] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }else if(result.length == 3){
                        result[1] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }

                    Snackbar.make(v, "Security Level 1", Snackbar.LENGTH_SHORT).show();
                }
                flag = false;
                break;

            case R.id.level_two:
                if (flag) {
                    originalText = writePwInput.getText().toString();
                    flag = false;

                }
                result = originalText.toCharArray();
                if (result.length != 0) {

                    //mask when length is 6 or more
                    if (result.length >= 6) {
                        result[1] = '*';
                        result[2] = '*';
                        result[result.length - 2] = '*';
                        result[result.length - 3] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }else if(result.length == 5){
                        result[1] = '*';
                        result[2] = '*';
                        result[3] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }else if(result.length == 4){
                        result[1] = '*';
                        result[2] = '*';
                        result[3] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }else if (result.length == 3){
                        result[0] = '*';
                        result[result.length-1] = '*';
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }

                    Snackbar.make(v, "Security Level 2", Snackbar.LENGTH_SHORT).show();
                }
                flag = false;
                break;

            case R.id.level_three:
                if (flag) {
                    originalText = writePwInput.getText().toString();
                    flag = false;
                }
                result = originalText.toCharArray();
                // originalChars keeps the unmasked characters, so the run checks read the original
                // text while result is being overwritten with '*'.
                originalChars = originalText.toCharArray();

                if (result.length != 0) {

                    //mask everything when length is 4 or less
                    if (result.length <= 4) {
                        for (int i = 0; i < result.length; i++) {
                            result[i] = '*';
                        }
                        //value 5<=result.length<=6, first value is kept
                    } else if (result.length >= 5 && result.length <= 6) {
                        for (int i = 0; i < result.length; i++) {
                            if (i != 0) {
                                result[i] = '*';
                            }
                        }

                    } else if (result.length >= 7) {

                        //walk the original string and mask characters following letter or digit runs
                        int numberCount = 1, letterCount = 1;
                        // Stops at length - 1 because each step looks at originalChars[i + 1]. The
                        // first character is never masked here; any later character is masked only
                        // by the rule applied at the character before it.
                        for (int i = 0; i < originalChars.length - 1; i++) {

                            if ((originalChars[i] >= 97 && originalChars[i] <= 122) || (originalChars[i] >= 65 && originalChars[i] <= 90)) {

                                if (letterCount % 3 != 0) {
                                    if ((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90)) {
                                        result[i + 1] = '*';
                                        letterCount++;
                                    } else if ((originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57) || (result[i + 1] >= 58 && result[i + 1] <= 63) || (result[i + 1] >= 91 && result[i + 1] <= 96) || (result[i + 1] >= 123 && result[i + 1] <= 126)) {
                                        numberCount = 4;
                                    }
                                } else if (letterCount % 3 == 0) {
                                    if ((originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57) || (result[i + 1] >= 58 && result[i + 1] <= 63) || (result[i + 1] >= 91 && result[i + 1] <= 96) || (result[i + 1] >= 123 && result[i + 1] <= 126)) {
                                        numberCount = 4;
                                    } else if ((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90)) {
                                        letterCount++;
                                    }

                                }

                            } else if (originalChars[i] >= 48 && originalChars[i] <= 57) {
                                if (numberCount % 4 != 0) {
                                    if (originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57) {
                                        result[i + 1] = '*';
                                        numberCount++;
                                    } else if ((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90) || (result[i + 1] >= 58 && result[i + 1] <= 63) || (result[i + 1] >= 91 && result[i + 1] <= 96) || (result[i + 1] >= 123 && result[i + 1] <= 126)) {
                                        letterCount = 3;
                                    }
                                } else if (numberCount % 4 == 0) {
                                    if ((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90) || (result[i + 1] >= 58 && result[i + 1] <= 63) || (result[i + 1] >= 91 && result[i + 1] <= 96) || (result[i + 1] >= 123 && result[i + 1] <= 126)) {
                                        letterCount = 3;
                                    } else if (originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57) {
                                        numberCount++;
                                    }
                                }
                            }
                        }
                    }
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < result.length; i++) {
                        sb.append(result[i]);
                    }

                    String finalResult = sb.toString();

                    writePwInput.setText(finalResult);
                    writePwInput.setSelection(writePwInput.getText().length());

                    Snackbar.make(v, "Security Level 3", Snackbar.LENGTH_SHORT).show();
                }
                flag = false;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();

        // The color is written only here with commit, which writes synchronously, so picks from
        // the options dialog persist only when the activity is destroyed.
        colorValue = getSharedPreferences("colorValue", MODE_PRIVATE);
        SharedPreferences.Editor editor = colorValue.edit();

        editor.putString("color", setColor);
        editor.commit();
    }

    /**
     * Typing or submitting a query hides the floating button and filters the adapter. Closing the
     * search view brings the button back. The scroll target is taken from the size of myDataset.
     */
    public void setSearchBar(){
        mySearchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                fab.hide();
                mAdapter.filter(s);
                if(myDataset.size() != 0){
                    mRecyclerView.invalidate();
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                fab.hide();
                mAdapter.filter(s);
                if(myDataset.size() != 0){
                    mRecyclerView.invalidate();
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                }
                return true;
            }
        });
        mySearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                fab.show();
                if(myDataset.size() != 0){
                    mRecyclerView.invalidate();
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                }

                Log.d(TAG,"이건 언제실행?? onClose");
                return false;
            }
        });
        // The floating button is shown on any focus change, whether focus is gained or lost,
        // because b is not read.
        mySearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                fab.show();
                if(myDataset.size() != 0){
                    mRecyclerView.invalidate();
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                }

            }
        });
    }
}
