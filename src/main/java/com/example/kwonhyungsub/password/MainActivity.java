/*
 * Main screen that lists saved credentials (title, id, password) from Realm in a swipeable
 * RecyclerView, adds new ones through a dialog, and filters the list from a SearchView. onCreate
 * loads every MyData into myDataset, which the adapter is built on, and dataSave writes a new
 * Realm object and appends to that list. The add dialog blocks saving while its title equals an
 * existing title. Its three level buttons rewrite the password field by putting '*' into chosen
 * positions, always starting from the text captured in originalText while flag is true. dataUpdate
 * and dataDelete change Realm through their own short-lived instances; the long-lived realm field
 * is closed in onDestroy.
 */
package com.example.kwonhyungsub.password;

import android.content.DialogInterface;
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

import com.daimajia.swipe.util.Attributes;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

// 메인 액티비티 (어플 메인화면과 관련된 화면)
public class MainActivity extends MyActivity implements View.OnClickListener{

    /**
     * Log tag from the runtime class name; only the search close listener logs with it.
     */
    String TAG = getClass().getName();

    FloatingActionButton fab;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * An adapter follows the adapter design pattern.
     * It creates a bridge b/w its clients and the target
     * clients.
     *     예시를 들면, 유저는 화면에 띄어지는 프로그램을 보고 조작하고 싶어
     * 그리고 기계적인 일들은 싫어, 그래서 기계적으로 수집된 데이터 및 로직을 유저측(화면)에
     * 보여주기 위한 가치를 만드는 것이
     *     어뎁터의 역할
     * */
    SwipeRecyclerViewAdapter mAdapter;

    /**
     * 인터페이스 조작과 관련된 변수
     * */
    private ArrayList<MyData> myDataset;
    private ArrayList<MyData> copyDataset;

    /**
     * Opened in onCreate and kept for the activity's whole life; it is handed to the adapter and
     * closed in onDestroy, and the objects initData reads belong to it.
     */
    private Realm realm;
    StringUtil stringUtil;

    MyData m;

    // 메인 액티비티 요소

    int counter;
    int deletePosition;
    int indexMain;

    //검색 관련 요소
    Toolbar toolbar;
    SearchView mySearchView;

    // Floating section
    boolean fabVisiable = true;
    /**
     * While true, the next level button press re-reads the password field into originalText before
     * masking.
     */
    boolean flag = true;
    private boolean add= false;


    /**
     * swipe 관련 변수
     * */
    int position ;
    boolean turnOn = true;


    private CardView writeCardview;

    private EditText writeIdInput;
    private EditText writePwInput;
    private EditText writeTitleInput;

    String pTitle;
    String pIdInput;
    String pPwdInput;

    // 보안설정 적용 전 원본 비밀번호
    String originalText;
    // 비밀번호에 포함된 '*' 개수
    int measure = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        realm = Realm.getDefaultInstance();
        myDataset = new ArrayList<>();

        // Runs before the adapter is built, so the adapter starts from the loaded entries.
        initData(realm);

        stringUtil = getStringUtil();

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        mySearchView = (SearchView)findViewById(R.id.mySearchView) ;
        setSearchBar();

        // Keeps the soft keyboard closed when the screen opens; the add dialog asks for it
        // explicitly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // Reverse layout puts position 0 at the bottom, so the last element of myDataset, the
        // newest entry, sits at the top; the scroll calls target size()-1 for that reason.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new SwipeRecyclerViewAdapter(myDataset, mRecyclerView, this,realm);
        // Single mode lets only one row be swiped open at a time.
        mAdapter.setMode(Attributes.Mode.Single);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps size()-1 from becoming -1 on an empty list.
        if(myDataset.size()!=0){
            mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
            mRecyclerView.invalidate();
        }

    }

    /**
     * Copies every result of findAll into myDataset in query order; both inner branches add the
     * same element, so each one is added exactly once. With no results the loop does not run and
     * the list stays empty. The added elements are managed objects of the realm passed in.
     */
    public void initData(Realm realm) {
            RealmResults<MyData> list = realm.where(MyData.class).findAll();
            for (int i = 0; i < list.size() && list.size() != 0; i++) {
                if (list.size() >= 1) {
                    if (i != list.size() - 1) {
                        myDataset.add(list.get(i));

                    }
                    else if (i == list.size() - 1) {
                        myDataset.add(list.get(i));
                    }
                }
            }
    }

    /**
     * Opens its own Realm instance, creates a managed MyData inside a transaction and copies
     * title, id and password into it; the Boolean flag is left unset. The list then gets the
     * in-memory object passed in, not the managed one, and the adapter is refreshed and scrolled
     * to the new last index, for example index 3 when three entries existed. The local instance is
     * closed at the end.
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
            }
        });

        myDataset.add(myData);
        mAdapter.setData(myDataset);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();
        mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
        realm.close();

    }

    /**
     * target must be a Realm-managed object, because its setters only persist inside the
     * transaction; copy only supplies the three values. Only the stored data changes here: the
     * adapter is not notified.
     */
    public void dataUpdate(final MyData copy, final MyData target){
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                target.setTitle(copy.getTitle());
                target.setIdInput(copy.getIdInput());
                target.setPwInput(copy.getPwInput());
            }
        });

        realm.close();
    }
    /**
     * numForDel indexes the findAll results in query order, which lines up with myDataset only
     * while both hold the same elements in the same order, as initData sets them up.
     */
    public void dataDelete(final int numForDel){
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<MyData> results = realm.where(MyData.class).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MyData myData = results.get(numForDel);
                myData.deleteFromRealm();
            }
        });
        realm.close();
    }
    /**
     * Builds and shows the add dialog. flag is set so the first level press reads the new password
     * field, and the level buttons are routed to this activity's onClick. Save reads the three
     * EditText fields into a new MyData and passes it to dataSave.
     */
    public void textPopup() {
        flag = true;
        final View view = getLayoutInflater().inflate(R.layout.content_create3, null);
        Button button_one = (Button) view.findViewById(R.id.level_one);
        Button button_two = (Button) view.findViewById(R.id.level_two);
        Button button_three = (Button) view.findViewById(R.id.level_three) ;

        button_one.setOnClickListener(this);
        button_two.setOnClickListener(this);
        button_three.setOnClickListener(this);

        AlertDialog.Builder alertDialog;

        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // 아래가 마지막에 myData 쌓이는 부분
                MyData myData = new MyData();
                myData.setTitle(writeTitleInput.getText().toString());
                myData.setIdInput(writeIdInput.getText().toString());
                myData.setPwInput(writePwInput.getText().toString());

                dataSave(myData);
                flag = true;
                dialog.dismiss();
            }

        });

        final AlertDialog dialog = alertDialog.create();
        // Opens the keyboard with the dialog, unlike the main screen.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // getButton only returns the dialog's button after show(), so this comes after it; the
        // title watcher later toggles the same button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

        // Kept in fields because the save listener, the watchers and the level handlers in onClick
        // all read them after this method returns.
        writeTitleInput = (EditText) view.findViewById(R.id.writeTitleInput);
        writeIdInput = (EditText) view.findViewById(R.id.writeIdInput);
        writePwInput = (EditText) view.findViewById(R.id.writePwInput);

        // Private hint string for the input method asking for English input on the id and password
        // fields.
        writeIdInput.setPrivateImeOptions("defaultInputmode=english;");
        writePwInput.setPrivateImeOptions("defaultInputmode=english;");

        writePwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                flag = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        writeTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Walks myDataset and stops at the first entry whose title equals the typed text: save
            // is disabled, the id and password cursors are hidden, and the Snackbar shows only
            // while counter is 1. Every non-matching entry before it re-enables save, but the
            // return makes a match win. With titles "a","b" and input "b", index 0 enables, index
            // 1 disables and returns. An empty list leaves the button as it was.
            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < myDataset.size(); i++) {
                    if ((s.toString().equals(myDataset.get(i).getTitle())) && !(myDataset.size() == 0)) {
                        counter++;
                        if (counter == 1) {
                            Snackbar.make(view, "Already updated", Snackbar.LENGTH_SHORT).show();
                        }
                        writeIdInput.setCursorVisible(false);
                        writePwInput.setCursorVisible(false);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        return;
                    }else if((!s.toString().equals(myDataset.get(i).getTitle())) || myDataset.size() == 0){
                        writeIdInput.setCursorVisible(true);
                        writePwInput.setCursorVisible(true);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                }
            }
        });

        // Reset per dialog so the duplicate-title Snackbar appears once per opened dialog.
        counter = 0;
        writePwInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On Done, counts the '*' characters in the password and warns when fewer than two
                // are present, for example "ab*c" gives 1 and shows the Snackbar.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    char[] result = writePwInput.getText().toString().toCharArray();

                    measure = 0;
                    for (int i = 0; i < result.length; i++) {
                        if (result[i] == '*') measure++;
                    }

                    if (measure < 2) {
                        Snackbar.make(view, "다른사람이 알 수 없게 비밀번호에 '*' 를 섞어주세요", Snackbar.LENGTH_LONG).show();
                    }
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * The FAB opens the add dialog; the three level buttons mask the captured password at
     * increasing strength and write the result back to the field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                textPopup();
                break;
            case R.id.level_one:

                if (flag) {
                    // originalText is captured only on the first level press after flag is reset,
                    // so every level masks the unmasked password rather than an already masked
                    // one. flag becomes true again when a dialog opens or the password is edited,
                    // and is cleared again after the masking's own setText.
                    originalText = writePwInput.getText().toString();
                    flag = false;
                }

                char[] result = originalText.toCharArray();

                // An empty password changes nothing and shows no Snackbar; lengths 1 and 2 pass
                // this check, match no branch, stay unchanged and still get the Snackbar.
                if (result.length != 0) {
                    // Masks the second and second-to-last characters, for example "secret" has
                    // indexes 1 and 4 masked to give "s*cr*t".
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
                    }
                    else if(result.length == 3){ // 비밀번호가 세글자일때
                        // "abc" becomes "a*c".
                        result[1] = '*';
                        StringBuffer sb = new StringBuffer();

                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }

                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }
                    Snackbar.make(v, "보안설정 1단계 적용", Snackbar.LENGTH_SHORT) .show();
                }
                flag = false;
                break;

            case R.id.level_two:
                if (flag) {
                    originalText = writePwInput.getText().toString();
                    flag = false;
                }

                char[] result2 = originalText.toCharArray();

                if (result2.length != 0) {
                    // Masks indexes 1, 2, len-3 and len-2; "abcdefg" gives "a**d**g", and for
                    // length 6 the two pairs meet, so "abcdef" gives "a****f".
                    if (result2.length >= 6) {
                        result2[1] = '*';
                        result2[2] = '*';
                        result2[result2.length - 2] = '*';
                        result2[result2.length - 3] = '*';

                        StringBuffer sb2 = new StringBuffer();

                        for (int i = 0; i < result2.length; i++) {
                            sb2.append(result2[i]);
                        }

                        String finalResult2 = sb2.toString();

                        writePwInput.setText(finalResult2);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }
                    else if(result2.length == 5){ // 비밀번호가 다섯글자일때
                        // Masks the three middle characters: "abcde" becomes "a***e".
                        result2[1] = '*';
                        result2[2] = '*';
                        result2[3] = '*';
                        StringBuffer sb = new StringBuffer();

                        for (int i = 0; i < result2.length; i++) {
                            sb.append(result2[i]);
                        }

                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }
                    else if(result2.length == 4){ // 비밀번호가 네글자일때
                        // Masks everything after the first character: "abcd" becomes "a***".
                        result2[1] = '*';
                        result2[2] = '*';
                        result2[3] = '*';
                        StringBuffer sb = new StringBuffer();

                        for (int i = 0; i < result2.length; i++) {
                            sb.append(result2[i]);
                        }

                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }
                    else if(result2.length == 3){ // 비밀번호가 세글자일때
                        // Masks both ends instead: "abc" becomes "*b*".
                        result2[0] = '*';
                        result2[result2.length-1] = '*';
                        StringBuffer sb = new StringBuffer();

                        for (int i = 0; i < result2.length; i++) {
                            sb.append(result2[i]);
                        }

                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                    }

                    Snackbar.make(v, "보안설정 2단계 적용", Snackbar.LENGTH_SHORT) .show();
                }
                flag = false;
                break;

            case R.id.level_three:
                if (flag) {
                    originalText = writePwInput.getText().toString();
                    flag = false;
                }

                char[] result3 = originalText.toCharArray();
                char[] originalChars = originalText.toCharArray();

                if (result3.length != 0) {
                    // Up to four characters are fully masked, for example "abcd" becomes "****".
                    if (result3.length <= 4) {
                        for(int i = 0; i<result3.length;i++){
                            result3[i] = '*';
                        }
                    }
                    else if(result3.length >=5 && result3.length <=6){
                        // Five or six characters keep only the first one: "abcdef" becomes
                        // "a*****".
                        for (int i = 0; i<result3.length;i++){
                            if(i!=0){
                                result3[i] = '*';
                            }
                        }
                    }
                    else if(result3.length >=7){
                        // Both counters start at 1 and only grow or get forced to 3 or 4, so their
                        // remainders decide which pairs are masked. "abcdefg" gives "a**d**g"
                        // because every third letter pair is skipped, and "1234567" gives
                        // "1***4**" because every fourth digit pair is skipped.
                        int numberCount = 1;
                        int letterCount = 1;
                        for (int i = 0; i< originalChars.length -1; i++) {
                            // Level three for passwords of 7 or more characters: walks pairs
                            // (originalChars[i], originalChars[i+1]) over the untouched copy
                            // originalChars and masks into result3, so earlier masking never
                            // changes later decisions. The last character is never the left side
                            // of a pair.
                            if ((originalChars[i] >= 97 && originalChars[i] <= 122) || ((originalChars[i] >= 65 && originalChars[i] <= 90))) { //소문자(97~122) 대문자(65~90
                                // A letter whose successor is a letter masks that successor unless
                                // letterCount is a multiple of 3; in that case only the counter
                                // moves on and the next pair is masked again.
                                if (letterCount % 3 != 0) {
                                    //조건1 : 영문자/영문자
                                    if ((originalChars[i+1] >= 97 && originalChars[i + 1] <= 122) || ((originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90))) {
                                        result3[i + 1] = '*';
                                        letterCount++;
                                    }
                                    //조건4 : 영문자/숫자/특수문자
                                    else if(((originalChars[i+1] >= 48 && originalChars[i+1] <= 57)) || (result3[i + 1] >= 58 && result3[i + 1] <= 63)
                                            || (result3[i + 1] >= 91 && result3[i + 1] <= 96) || (result3[i + 1] >= 123 && result3[i + 1] <= 126)){
                                        // A letter followed by a digit or symbol forces
                                        // numberCount to 4, so the first digit-to-digit pair after
                                        // it stays visible: "ab12345" becomes "a*12***".
                                        // result3[i+1] is read before this step writes it, so it
                                        // still equals originalChars[i+1]; the ranges 58-63, 91-96
                                        // and 123-126 are ASCII punctuation.
                                        numberCount = 4; //강제로 조건 6을 수행하게 길이 추가
                                        }

                                } else if (letterCount % 3 == 0) {
                                    //조건2 : 영문자/숫자/영문자/영문자
                                    if (((originalChars[i+1] >= 48 && originalChars[i+1] <= 57)) || (result3[i + 1] >= 58 && result3[i + 1] <= 63)
                                            || (result3[i + 1] >= 91 && result3[i + 1] <= 96) || (result3[i + 1] >= 123 && result3[i + 1] <= 126)){
                                       // Same forcing as in the letter-to-digit case, applied when
                                       // letterCount sits on a multiple of 3.
                                       numberCount = 4; //강제로 조건 6을 수행하게 길이 추가
                                    } else if ((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || ((originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90))) {
                                    letterCount++;
                                    }
                                }
                            }
                            else if (originalChars[i] >= 48 && originalChars[i] <= 57) { // 숫자 0~9(48~57)
                                // A digit whose successor is a digit masks it unless numberCount
                                // is a multiple of 4. A character that is neither letter nor digit
                                // at position i matches no branch, so its pair is skipped.
                                if (numberCount % 4 != 0) {
                                    //조건3 : 숫자/숫자
                                    if ((originalChars[i+1] >= 48 && originalChars[i+1] <= 57)) {
                                        result3[i + 1] = '*';
                                        numberCount++;
                                    }
                                    //조건5 : 숫자/영문자/특수문자
                                    else if(((originalChars[i+1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i+1] >= 65 && originalChars[i + 1] <= 90))
                                    || (result3[i + 1] >= 58 && result3[i + 1] <= 63) || (result3[i + 1] >= 91 && result3[i + 1] <= 96)
                                    || (result3[i + 1] >= 123 && result3[i + 1] <= 126)){
                                    // A digit followed by a letter or symbol forces letterCount to
                                    // 3, so the first letter-to-letter pair after it stays
                                    // visible.
                                    letterCount = 3; //강제로 조건 2를 수행하게 길이 추가
                                    }
                                }
                                else if(numberCount % 4 == 0){
                                    //조건6 : 숫자/숫자/숫자/영문자+특수문자
                                    if(((originalChars[i+1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i+1] >= 65 && originalChars[i + 1] <= 90))
                                                || (result3[i + 1] >= 58 && result3[i + 1] <= 63) || (result3[i + 1] >= 91 && result3[i + 1] <= 96)
                                                || (result3[i + 1] >= 123 && result3[i + 1] <= 126))
                                        {letterCount = 3;}
                                        else if(originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57){
                                        // Skipped pair: the counter still advances, so the
                                        // following digit pair is masked again.
                                        numberCount++;
                                    }
                                }
                            }
                        }
                    }
                    // Rebuilds the string from the masked array for every length above zero and
                    // writes it into the field with the cursor at the end.
                    StringBuffer sb = new StringBuffer();

                    for (int i = 0; i < result3.length; i++) {
                        sb.append(result3[i]);
                    }
                    String finalResult = sb.toString();
                    writePwInput.setText(finalResult);
                    writePwInput.setSelection(writePwInput.getText().length());

                    Snackbar.make(v, "보안설정 3단계 적용", Snackbar.LENGTH_SHORT) .show();
                }
                flag = false;
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Objects read through this instance in initData become unusable once it is closed.
        realm.close();
    }

    /**
     * Typing or submitting a query hides the FAB, filters through the adapter and scrolls to the
     * last index of myDataset; closing the search view or any focus change brings the FAB back.
     */
    public void setSearchBar(){

        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() { //얘는 인터페이스였구나.
            @Override
            public boolean onQueryTextSubmit(String query) { // 쿼리는 검색창에 있는 문자열
                fab.hide();
                // 검색을 수행하였을 때 동적으로 리스트뷰가 바뀌게 해주어야하기 때문에
                // 리스트뷰를 바꾸는 동작은 리스트뷰 어뎁터 내 함수를 실행하여 수행하는 것이 좋아 보임.
                mAdapter.filter(query);

                if(myDataset.size()!=0){
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                    mRecyclerView.invalidate();
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                fab.hide();
                mAdapter.filter(newText);

                if(myDataset.size()!=0){
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                    mRecyclerView.invalidate();
                }
                return true;
            }
        });

        mySearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                fab.show();
                if(myDataset.size()!=0){
                    mRecyclerView.smoothScrollToPosition(myDataset.size()-1);
                    mRecyclerView.invalidate();
                }
                Log.d(TAG, "이건 언제실행?? onClose");
                // Returning false lets the SearchView run its own close handling as well.
                return false;
            }
        });
        mySearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is not checked, so the FAB is shown both when the query field gains
                // focus and when it loses it.
                fab.show();
                if(myDataset.size()!=0) {
                    mRecyclerView.smoothScrollToPosition(myDataset.size() - 1);
                    mRecyclerView.invalidate();
                }
            }
        });
    }

}
