/*
 * Backs a swipeable list of saved entries, each holding a title, an id and a password, and handles
 * searching, editing and deleting them. Two lists are kept: myDataset holds every entry, and
 * myDatasetCopy holds the rows actually shown. filter() rebuilds the shown rows and records in
 * changedIndex where each one sits in the full list. Edit and delete clicks store the row position
 * in num, and the edit dialog and the delete code read it later, then hand the change to
 * MainActivity's dataUpdate or dataDelete and reset the shown rows to the full list. The edit
 * dialog's three level buttons call back into onClick, which rewrites the password field with a
 * starred copy of originalText.
 */
package com.example.kwonhyungsub.password;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The adapter is its own click listener for the level buttons built in textPopup, so onClick here
 * only ever handles those buttons.
 */
public class SwipeRecyclerViewAdapter extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapter.SimpleViewHolder> implements View.OnClickListener {
    private String TAG = getClass().getName();
    private ArrayList<MyData> myDataset;//처음 받아온 전체 데이터가 할당되는 공간
    ArrayList<MyData> myDatasetCopy;//myDataset를 필터링한 뒤 결과가 담기는 공간
    private RecyclerView mRecyclerView;//필터링을 통해 검색된 데이터들을 컨트롤할 리사이클러뷰
    private Context context;
    private MainActivity mainActivity;
    private Realm realm;
    private EditText writeTitleInput;
    private EditText writeIdInput;
    private EditText writePwInput;

    /**
     * Position of the clicked row among the shown rows, set by the edit and delete listeners and
     * read later by the dialog's change button and by textPopup.
     */
    private int num;
    private int numForDel;
    /**
     * Unmasked password text that every masking level starts from, so applying levels one after
     * another never stacks stars on stars.
     */
    String originalText;
    /**
     * Set when the user types in the password field, which makes the next level button re-read the
     * field into originalText first.
     */
    private boolean flag;
    /**
     * Counts duplicate-title matches within one open dialog so the warning snackbar shows only on
     * the first.
     */
    int counter;
    String tempPass;
    private StringUtil stringUtil;
    // 검색 결과의 위치별로 전체 목록(myDataset)에서의 인덱스
    private ArrayList<Integer> changedIndex;

    public SwipeRecyclerViewAdapter(){}
    /**
     * The context must be a MainActivity because it is cast to one here, and the delete, update
     * and search-collapse calls all go through that reference.
     */
    public SwipeRecyclerViewAdapter(ArrayList<MyData> myDataset, RecyclerView mRecyclerView, Context context,Realm realm) {
        this.myDataset = myDataset;//처음 받아온 전체 데이터가 할당되는 공간
        this.myDatasetCopy = new ArrayList<>();//필터링을 통해 전체데이터 중 걸러진 데이터가 할당될 공간
        // At the start no filter is active, so every entry is shown.
        this.myDatasetCopy.addAll(myDataset);
        this.mRecyclerView = mRecyclerView;
        this.context = context;
        this.realm=realm;
        this.mainActivity = (MainActivity)context;
        this.changedIndex = new ArrayList<>();
        Log.d(TAG, "SwipeRecyclerViewAdapter생성");
        this.realm = realm;
    }

    /**
     * Rebuilds the shown rows from the full list but sends no notification and leaves changedIndex
     * alone, so callers notify and clear it themselves.
     */
    public void setData(ArrayList<MyData> myDataset) {
        this.myDataset = myDataset;
        this.myDatasetCopy.clear();
        this.myDatasetCopy.addAll(myDataset);

    }

    /**
     * Looks each row's views up once, when the row is created, so binding only sets their text.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public CardView edit;
        public CardView del;
        public TextView goEdit, goDel;
        public TextView title, idInput, pwInput;
        public SimpleViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            edit = (CardView)view.findViewById(R.id.edit);
            del = (CardView)view.findViewById(R.id.del);
            goEdit = (TextView)view.findViewById(R.id.idInput);
            goDel = (TextView)view.findViewById(R.id.pwInput);

            title = (TextView)view.findViewById(R.id.title);
            idInput = (TextView)view.findViewById(R.id.idInput);
            pwInput = (TextView)view.findViewById(R.id.pwInput);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_view2, parent, false); return new SimpleViewHolder(view); }

    @Override

    public void onBindViewHolder(final SimpleViewHolder viewHolder, int position) {
        // Rows read from myDatasetCopy, not myDataset, because the position counts shown rows,
        // which differ from the full list while a search is active.
        final MyData data = myDatasetCopy.get(position);
        viewHolder.title.setText(myDatasetCopy.get(position).getTitle());
        viewHolder.idInput.setText(myDatasetCopy.get(position).getIdInput());
        viewHolder.pwInput.setText(myDatasetCopy.get(position).getPwInput());

            // The cast to Spannable is only valid for text stored that way, so plain strings skip
            // this step.
            if (viewHolder.title != null && viewHolder.title.getText() instanceof Spannable) {
            StringUtil.removeUnderlines((Spannable) viewHolder.title.getText());
        }
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut); // 스와이프 잡아당기면 나오도록
        // The bottom card with the edit and delete buttons is pulled out from the right edge as
        // the row is swiped left.
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_CardView));

        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override // 스와이프가 시작했을때
            public void onStartOpen(SwipeLayout layout) {
            }
            @Override // 스와이프가 완료되었을때
            public void onOpen(SwipeLayout layout) {
            }
            @Override // 스와이프가 시작되고 열리는 동안
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }
            @Override
            public void onStartClose(SwipeLayout layout) {
            }
            @Override
            public void onClose(SwipeLayout layout) {
            }
            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }});

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // The position is read when the click happens, not taken from the bind-time
                // position, because deletions can shift rows after a row was bound.
                num = viewHolder.getAdapterPosition(); //position 파라미터 대신 해당 위치 값을 num 에 넣음
                textPopup();
            }
        });

        viewHolder.del.setOnClickListener(new View.OnClickListener() { //삭제버튼(itemView) 클릭시
            @Override
            public void onClick(View mView) {
                num = viewHolder.getAdapterPosition();
                mItemManger.removeShownLayouts(viewHolder.swipeLayout); // 열린 레이아웃 변수

                // A non-empty changedIndex means a search is showing results, so num counts shown
                // rows and must be mapped to its index in the full list first. For example, with
                // full list [A, B, C] and results [B, C], changedIndex is [1, 2], and deleting
                // shown row 0 removes full index 1.
                if (changedIndex.size() > 0) {
                    // 검색 결과(myDatasetCopy)의 위치를 전체 배열(myDataset)의 index 값으로 치환
                    numForDel = changedIndex.get(num);
                    Log.d(TAG, "에러가 어디서?? numForDel = changedIndex.get(num);+ ");
                    // The entry is handed to MainActivity for deletion by its full-list index
                    // before it leaves the local list, so both refer to the same entry.
                    mainActivity.dataDelete(numForDel);
                    Log.d(TAG, "에러가 어디서?? mainActivity.dataDelete(numForDel);");
                    myDataset.remove(numForDel);
                    // Resetting the shown rows to the whole list ends the search view, which is
                    // why changedIndex is cleared and the search view collapsed below.
                    setData(myDataset);
                    notifyItemRemoved(num);
                    // Rows after the removed one move up by one, so their range is rebound to keep
                    // their stored positions current.
                    notifyItemRangeChanged(num, myDatasetCopy.size());
                    mItemManger.closeAllItems();
                    changedIndex.clear();
                    mRecyclerView.invalidate();
                    mainActivity.mySearchView.onActionViewCollapsed();
                } else if (changedIndex.size() == 0) {
                                        // With no search active, the shown position and the
                                        // full-list index are the same.
                                        numForDel = num;
                    mainActivity.dataDelete(numForDel);
                    myDataset.remove(numForDel);
                    setData(myDataset);
                    notifyItemRemoved(numForDel);
                    notifyItemRangeChanged(numForDel, myDatasetCopy.size());
                    mItemManger.closeAllItems();
                    changedIndex.clear();
                    mRecyclerView.invalidate();
                }
            }});

        // Registers the row with the swipe adapter's item manager, which keeps track of which rows
        // are open at each position.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Gives the item manager the view id of each row's SwipeLayout.
        return R.id.swipe;
    }

    /**
     * Builds and shows the edit dialog for the row at num, filled with that entry's title, id and
     * password.
     */
    public void textPopup(){
        android.support.v7.app.AlertDialog.Builder alertdialog = new android.support.v7.app.AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.content_create3, null);
        Button button_one = (Button) view.findViewById(R.id.level_one);
        Button button_two = (Button) view.findViewById(R.id.level_two);
        Button button_three = (Button) view.findViewById(R.id.level_three);
        button_one.setOnClickListener(this);
        button_two.setOnClickListener(this);
        button_three.setOnClickListener(this);
        alertdialog.setView(view);
        alertdialog.setCancelable(true);


        alertdialog.setPositiveButton("change", new DialogInterface.OnClickListener(){ // 창의 포지티브 버튼
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int index=0;
                Log.d(TAG,"글정정에 따른 realm트랙잰션 시작");
                // Same index mapping as for delete: while a search is active, num is turned into
                // the full-list index through changedIndex.
                if (changedIndex.size()>0) {
                    index = changedIndex.get(num);
                    Log.d(TAG,"  int index=changedIndex.get(num);"+index);
                    // A new MyData holds the dialog's text and is passed together with the stored
                    // entry, so MainActivity receives both the new values and the entry to update.
                    MyData m1 = new MyData();
                    m1.setTitle(writeTitleInput.getText().toString());
                    m1.setIdInput(writeIdInput.getText().toString());
                    m1.setPwInput(writePwInput.getText().toString());
                    mainActivity.dataUpdate(m1, myDataset.get(index));
                    // The shown rows are reset to the full list, so a search in progress ends and
                    // the search view is collapsed.
                    setData(myDataset);
                    notifyItemChanged(num);
                    Log.d(TAG, "노티 notifyItemChanged(index); <=이건 어느객체에 대한 실행?");
                    notifyDataSetChanged();
                    Log.d(TAG, "노티 notifyDataSetChanged(); <=이건 어느객체에 대한 실행?");
                    mItemManger.closeAllItems();
                    mRecyclerView.invalidate();
                    Log.d(TAG, "엠매 mItemManger.closeAllItems();실행 ");
                    dialog.dismiss();
                    mainActivity.mySearchView.onActionViewCollapsed();
                } else if (changedIndex.size()==0) {
                    Log.d(TAG, "0이다. changedIndex.size()는. ");
                    index = num;
                    MyData m1 = new MyData();
                    m1.setTitle(writeTitleInput.getText().toString());
                    m1.setIdInput(writeIdInput.getText().toString());
                    m1.setPwInput(writePwInput.getText().toString());
                    mainActivity.dataUpdate(m1, myDataset.get(index));
                    setData(myDataset);
                    notifyItemChanged(num);
                    Log.d(TAG, "노티 notifyItemChanged(index); <=이건 어느객체에 대한 실행?");
                    notifyDataSetChanged();
                    Log.d(TAG, "노티 notifyDataSetChanged(); <=이건 어느객체에 대한 실행?");
                    mItemManger.closeAllItems();
                    mRecyclerView.invalidate();
                    Log.d(TAG, "엠매 mItemManger.closeAllItems();실행 ");
                    dialog.dismiss();
                }
                // The shown rows now equal the full list, so the full-list index is also the right
                // position to scroll to.
                mRecyclerView.smoothScrollToPosition(index);
                mRecyclerView.invalidate();
            }});
        AlertDialog dialog = alertdialog.create();
        // Opens the soft keyboard together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Dialog buttons exist only once the dialog is shown, so the positive button can only be
        // reached after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        // These fields are set again for each dialog and are read by the change button at click
        // time, after this assignment has run.
        writeTitleInput = (EditText)view.findViewById(R.id.writeTitleInput);
        writeIdInput = (EditText)view.findViewById(R.id.writeIdInput);
        writePwInput = (EditText)view.findViewById(R.id.writePwInput);
        // Prefills from the shown rows at num, which is the position the user tapped.
        MyData myData = myDatasetCopy.get(num);
        writeTitleInput.setText(myData.getTitle());
        // Puts the cursor at the end of the prefilled text instead of the start.
        writeTitleInput.setSelection(writeTitleInput.getText().length());
        writeIdInput.setText(myData.getIdInput());
        writeIdInput.setSelection(writeIdInput.getText().length());
        // Passes a private hint to the input method for the id field, and below for the password
        // field.
        writeIdInput.setPrivateImeOptions("defaultInputmode=english;");
        writePwInput.setText(myData.getPwInput());
        writePwInput.setSelection(writePwInput.getText().length());
        writePwInput.setPrivateImeOptions("defaultInputmode=english;");
        // Captures the unmasked password as the base for masking before the user touches any level
        // button.
        originalText = writePwInput.getText().toString();

        // The watcher is added after the prefilling setText calls, so the prefill does not set the
        // flag.
        writePwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {// 직접 수정되면 다음 보안설정 때 원문을 다시 읽도록 표시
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

            // Compares the typed title with every stored title, the edited entry's own title
            // included, and stops at the first match.
            @Override
            public void afterTextChanged(Editable s) {
                // 이미 있는 제목과 같으면 수정 버튼을 막는다
                for(int i = 0; i< myDataset.size(); i++) {
                    if(!s.toString().equals(myDataset.get(i).getTitle())) {
                        if(!s.toString().equals(myDataset.get(i).getTitle()) || myDataset.size() == 0) {
                            writeIdInput.setCursorVisible(true);
                            writePwInput.setCursorVisible(true);
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        }
                    }
                    else {
                        // counter only goes up on a match, and the break below limits that to one
                        // per change of the text.
                        counter++;
                        if(counter == 1) {
                            Snackbar.make(view, "Already updated", Snackbar.LENGTH_SHORT).show();
                        }

                        // On a duplicate the cursors in the other two fields are hidden and the
                        // change button is disabled until the title differs again.
                        writeIdInput.setCursorVisible(false);
                        writePwInput.setCursorVisible(false);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        break;
                    }
                }
            }
        });
        // Reset after the watchers are added, so each dialog starts with its duplicate warning
        // unshown.
        counter = 0;
    }

    public void onClick(View view) {
        // The level buttons only act while the password field has focus, so a click with focus in
        // another field does nothing.
        if (writePwInput.isFocused()) {
            switch (view.getId()) {
                case R.id.level_one: {
                    if (flag == true) {
                        // The field was edited by hand since the last masking, so its current text
                        // becomes the new unmasked base.
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }

                    // Masking works on a copy of originalText, not on the field, so switching from
                    // level two back to level one starts again from the clear text.
                    char[] result = originalText.toCharArray();
                    if (result.length != 0) {

                        // Level one stars the second and the second-to-last characters, for
                        // example "abcdefgh" becomes "a*cdef*h". A three-character text stars only
                        // the middle one, "abc" becomes "a*c".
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
                        } else if (result.length == 3) {
                            result[1] = '*';
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < result.length; i++) {
                                sb.append(result[i]);
                            }
                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());
                        }
                        // The snackbar shows for any non-empty text, including texts of one or two
                        // characters that stay unchanged.
                        Snackbar.make(view, "보안설정 1단계 적용", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                }
                case R.id.level_two: {
                    if (flag) {
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }
                    char[] result = originalText.toCharArray();
                    if (result.length != 0) {

                        // Level two stars positions 1, 2, length-3 and length-2. "abcdefgh"
                        // becomes "a**de**h", and "abcdef" becomes "a****f" because the four
                        // positions are next to each other.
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
                        } else if (result.length == 5) {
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
                        } else if (result.length == 4) {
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
                        } else if (result.length == 3) {
                            result[0] = '*';
                            result[result.length - 1] = '*';
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < result.length; i++) {
                                sb.append(result[i]);
                            }
                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());
                        }
                        Snackbar.make(view, "보안설정 2단계 적용", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                }
                case R.id.level_three: {
                    if (flag) {
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }
                    char[] result = originalText.toCharArray();
                    // originalChars stays unmasked, so character classes are judged on the
                    // original text while result receives the stars.
                    char[] originalChars = originalText.toCharArray();
                    if (result.length != 0) {

                        // Up to four characters are starred completely, and five or six keep only
                        // the first character.
                        if (result.length <= 4) {
                            for (int i = 0; i < result.length; i++) {
                                result[i] = '*';
                            }
                        } else if (result.length >= 5 && result.length <= 6) { //5~6자: 첫 글자 제외하고 *
                            for (int i = 0; i < result.length; i++) {
                                if (i != 0) {
                                    result[i] = '*';
                                }
                            }
                        } else if (result.length >= 7) {
                            int numberCount = 1;
                            int letterCount = 1;
                            // The loop stops one short of the end because each step looks at the
                            // character at i + 1. The first character is never starred.
                            for (int i = 0; i < originalChars.length - 1; i++) {
                                // Uses ASCII ranges: 97 to 122 lowercase, 65 to 90 uppercase, 48
                                // to 57 digits. A current character outside these ranges leaves
                                // both counters unchanged.
                                if ((originalChars[i] >= 97 && originalChars[i] <= 122) || (originalChars[i] >= 65 && originalChars[i] <= 90)) {//현재 글자가 영문자
                                    if (letterCount % 3 != 0) {
                                        if ((((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90)))) {
                                            // Tracing "abcdefgh": letterCount moves 1, 2, 3, 4, 5,
                                            // 6, 7 and the letter after each count that is not a
                                            // multiple of 3 is starred, which gives "a**d**g*".
                                            result[i + 1] = '*';
                                            letterCount++;
                                        } else if ((((originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57))
                                                || ((result[i + 1] >= 58 && result[i + 1] <= 63))
                                                || ((result[i + 1] >= 91 && result[i + 1] <= 96))
                                                || ((result[i + 1] >= 123 && result[i + 1] <= 126)))) {
                                            // When a letter is followed by a digit, numberCount is
                                            // set to 4, so the first two digits of the new run
                                            // stay visible. "abc1234" becomes "a**12**".
                                            numberCount = 4;
                                        }
                                    } else if (letterCount % 3 == 0) {
                                        if ((((originalChars[i + 1] >= 48 && originalChars[i + 1] <= 57))
                                                || ((result[i + 1] >= 58 && result[i + 1] <= 63))
                                                || ((result[i + 1] >= 91 && result[i + 1] <= 96))
                                                || ((result[i + 1] >= 123 && result[i + 1] <= 126)))) {
                                            numberCount = 4;
                                        } else if (((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90))) {
                                            // At a multiple of 3 the next letter is shown but
                                            // still counted, so the following two letters are
                                            // starred again.
                                            letterCount++;
                                        }
                                    }
                                } else if ((originalChars[i] >= 48 && originalChars[i] <= 57)) {//현재 글자가 숫자
                                    if (numberCount % 4 != 0) {
                                        if ((((originalChars[i + 1] >= 48) && (originalChars[i + 1] <= 57)))) {
                                            // Tracing "1234567": numberCount moves 1 through 7,
                                            // and the fourth digit is left visible, which gives
                                            // "1***5**".
                                            result[i + 1] = '*';
                                            numberCount++;
                                        } else if ((((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90))
                                                || ((result[i + 1] >= 58 && result[i + 1] <= 63))
                                                || ((result[i + 1] >= 91 && result[i + 1] <= 96))
                                                || ((result[i + 1] >= 123 && result[i + 1] <= 126)))) {
                                            // When a digit is followed by a letter, letterCount is
                                            // set to 3, so the first letter after the digits and
                                            // the one after it stay visible.
                                            letterCount = 3;

                                        }
                                    } else if (numberCount % 4 == 0) {
                                        if ((((originalChars[i + 1] >= 97 && originalChars[i + 1] <= 122) || (originalChars[i + 1] >= 65 && originalChars[i + 1] <= 90))
                                                || ((result[i + 1] >= 58 && result[i + 1] <= 63))
                                                || ((result[i + 1] >= 91 && result[i + 1] <= 96))
                                                || ((result[i + 1] >= 123 && result[i + 1] <= 126)))) {
                                            letterCount = 3;
                                        } else if ((((originalChars[i + 1] >= 48) && (originalChars[i + 1] <= 57)))) {
                                            numberCount++;
                                        }
                                    }
                                }
                            }
                        }
                        // All three length cases share this step, which writes the starred copy
                        // into the field and moves the cursor to the end.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < result.length; i++) {
                            sb.append(result[i]);
                        }
                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                        Snackbar.make(view, "보안설정 3단계 적용", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
            // the masking's own setText is no edit of the password
            flag = false;
        }

    }

    @Override
    public int getItemCount() { return myDatasetCopy.size(); }


    /**
     * Matches the query as a lowercase substring of the title, the id or the password, and fills
     * changedIndex in step with the results so position k of the shown rows maps to
     * changedIndex.get(k) in the full list.
     */
    public void filter(String text) {
        if (text.isEmpty()) {


            // Clearing changedIndex here tells the delete and edit paths that shown positions
            // equal full-list indices again.
            changedIndex.clear();//사용한 changedIndex 비워놓기
            // 검색어가 비면 전체 목록으로 되돌린다
            myDatasetCopy.clear();
            myDatasetCopy.addAll(myDataset);
            Log.d(TAG, "filter의 text.isEmpty()호출");
        } else if (!text.isEmpty()) {
            changedIndex.clear();//사용한 changedIndex 비워놓기
            // Results are gathered in a separate list and copied over only after the loop, so the
            // shown rows never hold a half-filtered state.
            ArrayList<MyData> result = new ArrayList<>();
            String s = text.toLowerCase();
            for (int i = 0; i < myDataset.size(); i++) {
                MyData myData = myDataset.get(i);
                if (myData.getTitle().toLowerCase().contains(s)
            || myData.getIdInput().toLowerCase().contains(s)
                        || myData.getPwInput().toLowerCase().contains(s)) {
                    result.add(myData);
                    changedIndex.add(i);//검색 결과에 해당하는 전체 목록의 인덱스
                }
            }
            myDatasetCopy.clear();
            myDatasetCopy.addAll(result);
            Log.d(TAG, "!text.isEmpty()처리 끝");
        }
        // One full refresh is sent because the shown rows can change in any position and number.
        notifyDataSetChanged();
    }
}
