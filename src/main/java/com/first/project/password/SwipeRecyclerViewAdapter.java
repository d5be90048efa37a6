/*
 * Shows stored entries, each with a title, an ID and a password, as swipeable rows, and lets the
 * user filter, recolor, edit and delete them. Two lists are kept: myDataset holds every entry, and
 * myDatasetCopy holds the rows on screen. filter rebuilds the copy and records in changedIndex
 * where each visible row sits in the full list, and delete and update use that mapping. Edit and
 * delete taps store the tapped row's position in num before textPopup or the delete step reads it.
 * The adapter also handles the dialog's three level buttons, which rewrite the password field with
 * '*' masks built from originalText.
 */
package com.first.project.password;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kwonhyungsub.password.MyData;
import com.example.kwonhyungsub.password.StringUtil;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;

/**
 * Besides binding rows, the adapter is the click listener for the level buttons in the edit
 * dialog, so onClick here only serves that dialog.
 */
public class SwipeRecyclerViewAdapter extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapter.SimpleViewHolder> implements View.OnClickListener {
    private String TAG = this.getClass().getName();

    /**
     * Every entry. The constructor and setData keep the caller's list itself, and delete removes
     * entries from it directly.
     */
    private ArrayList<MyData> myDataset;
    /**
     * The rows actually shown: all of myDataset when unfiltered, or only the matches after filter.
     * Adapter positions index this list.
     */
    ArrayList<MyData> myDatasetCopy;
    private RecyclerView mRecyclerView;

    /**
     * num is the visible position of the row whose edit or delete was tapped last. numForDel is
     * the matching index into myDataset.
     */
    private int num, numForDel;
    /**
     * While a filter is active, entry k is the myDataset index of visible row k. An empty list is
     * treated as unfiltered, where both lists share positions.
     */
    private ArrayList<Integer> changedIndex;
    private Context context;
    private Realm realm;

    /**
     * The context cast to MainActivity, used for the data callbacks and the search view.
     */
    private MainActivity mainActivity;

    /**
     * Set on every textPopup call and read later by the dialog's positive button and by the level
     * buttons.
     */
    private EditText writeTitleInput;
    private EditText writeIdInput;
    private EditText writePwInput;

    /**
     * Counts duplicate-title hits while one dialog is open, so the warning Snackbar is shown only
     * once.
     */
    int counter;
    /**
     * Set to true when the user edits the password field. The next level press then reloads
     * originalText from the field.
     */
    private boolean flag;
    String tempPass;
    /**
     * The unmasked password that each mask level starts from. Pressing level 1 and then level 2
     * masks the same source, not the already masked text.
     */
    String originalText;
    private StringUtil stringUtil;

    /**
     * Color name picked for highlighted titles. It is matched exactly against red, orange, green,
     * blue and pink.
     */
    String setColor;
    /**
     * Color applied to the dialog's positive button text.
     */
    int menuColor;

    /**
     * Title colors resolved once in the constructor, so binding does not look resources up again.
     */
    int redText;
    int orangeText;
    int greenText;
    int blueText;
    int pinkText;
    int shadowColor;

    public SwipeRecyclerViewAdapter() {

    }
    /**
     * data is held by reference, and its entries are copied into a new list as the first visible
     * set. context must be a MainActivity, or the cast below throws ClassCastException.
     */
    public SwipeRecyclerViewAdapter(ArrayList<MyData> data, RecyclerView recyclerView, Context context, Realm realm, String setColor, int menuColor) {
        myDataset = data;
        myDatasetCopy = new ArrayList<MyData>();
        myDatasetCopy.addAll(data);
        this.mRecyclerView = recyclerView;
        this.context = context;
        this.realm = realm;
        mainActivity = (MainActivity) context;
        changedIndex = new ArrayList<>();
        Log.d(TAG, "SwipeRecyclerViewAdapter생성");

        this.realm = realm;
        this.setColor = setColor;
        this.menuColor = menuColor;

        // The five title colors and the shadow color come from the app's color resources.
        redText = context.getResources().getColor(R.color.redText);
        orangeText = context.getResources().getColor(R.color.orangeText);
        greenText = context.getResources().getColor(R.color.greenText);
        blueText = context.getResources().getColor(R.color.blueText);
        pinkText = context.getResources().getColor(R.color.pinkText);
        shadowColor = context.getResources().getColor(R.color.shadowColor);

    }

    /**
     * Replaces the full list and refills the visible copy with all of it, so the copy no longer
     * reflects a filter. changedIndex is left as it is, and no notify call is made here.
     */
    public void setData(ArrayList<MyData> myData) {
        myDataset = myData;
        myDatasetCopy.clear();
        myDatasetCopy.addAll(myData);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_view2, parent, false);
        return new SimpleViewHolder(v);
    }

    public void setColor(String color) {
        setColor = color;
    }
    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        // Rows are read from the visible copy, so position is a visible position, not a myDataset
        // index.
        final MyData myData = myDatasetCopy.get(position);

        viewHolder.title.setText(myDatasetCopy.get(position).getTitle());

        // A plain entry gets black 24sp text with no shadow. A highlighted one gets the chosen
        // color, a shadow and 27sp. Every style is set explicitly because recycled holders keep
        // the previous row's look.
        if(!myData.getRed()){
            viewHolder.title.setTextColor(Color.BLACK);
            viewHolder.title.setShadowLayer(0,0,0, Color.BLACK);
            viewHolder.title.setTextSize(24f);
        }
        else if(myData.getRed()){
            // When setColor matches none of the five names, the text color stays as it was.
            if(setColor.equals("red")){
                viewHolder.title.setTextColor(redText);
            }
            else if(setColor.equals("orange")){
                viewHolder.title.setTextColor(orangeText);
            }
            else if(setColor.equals("green")){
                viewHolder.title.setTextColor(greenText);
            }
            else if(setColor.equals("blue")){
                viewHolder.title.setTextColor(blueText);
            }
            else if(setColor.equals("pink")){
                viewHolder.title.setTextColor(pinkText);
            }
            viewHolder.title.setShadowLayer(1,1,1, shadowColor);
            viewHolder.title.setTextSize(27f);
        }

        viewHolder.idInput.setText(myDatasetCopy.get(position).getIdInput());

        viewHolder.pwInput.setText(myDatasetCopy.get(position).getPwInput());

        // Tapping the title passes the opposite of the current highlight flag to
        // mainActivity.dataColor. The listener passed with it rebinds all rows, closes any open
        // swipe and redraws the list.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myData.getRed()) {
                    mainActivity.dataColor(myData, true, new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm realm) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                            mRecyclerView.invalidate();
                        }
                    });
                }
                else if(myData.getRed()) {
                    mainActivity.dataColor(myData, false, new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm realm) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                            mRecyclerView.invalidate();
                        }
                    });
                }
            }
        });

        // The cast needs a Spannable, so StringUtil.removeUnderlines runs only when the title's
        // text is one.
        if (viewHolder.title != null && viewHolder.title.getText() instanceof Spannable) {
            StringUtil.removeUnderlines((Spannable) viewHolder.title.getText());
        }

        // The row reveals bottom_CardView when dragged from the right edge, and PullOut slides it
        // in alongside the surface.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_CardView));

        // All callbacks are empty, so swipe events trigger no extra work.
        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }
            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bound position. Rows
                // can move after binding, and textPopup reads num.
                num = viewHolder.getAdapterPosition();
                textPopup();

            }
        });

        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is a visible position. The branch below chooses whether it must be mapped to
                // a myDataset index.
                num = viewHolder.getAdapterPosition();

                mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                // Filtered case. Suppose changedIndex is [2, 5] and visible row 1 is tapped:
                // myDataset[5] and myDatasetCopy[1] are removed, and the entry goes to dataDelete.
                if(changedIndex.size() > 0) {

                    // while filtered, map the visible position back to the full list
                    numForDel = changedIndex.get(num);
                    myDataset.remove(numForDel);
                    myDatasetCopy.remove(num);

                    mainActivity.dataDelete(myData, new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm realm) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                        }
                    });


                    mItemManger.closeAllItems();
                    // After a removal the remaining indices in changedIndex are stale, so the
                    // mapping is dropped and the search view is collapsed.
                    changedIndex.clear();

                    mainActivity.mySearchView.onActionViewCollapsed();

                    mRecyclerView.invalidate();
                    // Scrolls to the last remaining entry. The size check keeps an empty list from
                    // asking for position -1.
                    if(myDataset.size() > 0){
                        mRecyclerView.smoothScrollToPosition(myDataset.size() - 1);
                    }
                }
                else if(changedIndex.size() == 0) {

                    // Unfiltered case: both lists share positions, so the same index removes from
                    // each. notifyItemRemoved animates that single row away.
                    numForDel = num;
                    myDataset.remove(numForDel);
                    myDatasetCopy.remove(numForDel);
                    notifyItemRemoved(numForDel);

                    mainActivity.dataDelete(myData, new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm element) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                        }
                    });

                    changedIndex.clear();
                    mRecyclerView.invalidate();
                    if(myDataset.size() > 0){
                        mRecyclerView.smoothScrollToPosition(myDataset.size() - 1);
                    }
                }
            }
        });

        // Lets the swipe adapter's item manager track this row's open or closed state by position.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The id must match the SwipeLayout that SimpleViewHolder finds inside my_view2.
        return R.id.swipe;
    }

    /**
     * Opens the edit dialog for visible row num, so num must be set first. Fields are filled from
     * myDatasetCopy, and the update goes to the matching myDataset entry.
     */
    public void textPopup() {

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(context);

        final View viewWrite = LayoutInflater.from(context).inflate(R.layout.content_create3, null);
        Button button_one = (Button)viewWrite.findViewById(R.id.level_one);
        Button button_two = (Button)viewWrite.findViewById(R.id.level_two);
        Button button_three = (Button)viewWrite.findViewById(R.id.level_three);
        // The level buttons go to this adapter's onClick, which masks writePwInput.
        button_one.setOnClickListener(this);
        button_two.setOnClickListener(this);
        button_three.setOnClickListener(this);

        alertdialog.setView(viewWrite);

        alertdialog.setCancelable(true);
        // Builds a new MyData from the three fields. It passes that and the existing full-list
        // entry to mainActivity.dataUpdate with a listener that refreshes rows, closes swipes and
        // dismisses the dialog.
        alertdialog.setPositiveButton("change", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                int index;
                // When filtered, the visible position is mapped to its myDataset index, and the
                // search view is collapsed after the update is requested.
                if(changedIndex.size() > 0) {
                    index = changedIndex.get(num);

                    MyData m1 = new MyData();
                    m1.setTitle(String.valueOf(writeTitleInput.getText()));
                    m1.setIdInput(String.valueOf(writeIdInput.getText()));
                    m1.setPwInput(String.valueOf(writePwInput.getText()));

                    mainActivity.dataUpdate(m1, myDataset.get(index), new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm realm) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                            dialog.dismiss();
                        }
                    });
                    mainActivity.mySearchView.onActionViewCollapsed();

                } else if(changedIndex.size() == 0) {
                    // When unfiltered, the visible position already equals the myDataset index.
                    index = num;

                    MyData m1 = new MyData();
                    m1.setTitle(String.valueOf(writeTitleInput.getText()));
                    m1.setIdInput(String.valueOf(writeIdInput.getText()));
                    m1.setPwInput(String.valueOf(writePwInput.getText()));


                    mainActivity.dataUpdate(m1, myDataset.get(index), new RealmChangeListener<Realm>() {
                        @Override
                        public void onChange(Realm realm) {
                            notifyDataSetChanged();
                            mItemManger.closeAllItems();
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

        final AlertDialog dialog = alertdialog.create();

        Window dialogWindow = dialog.getWindow();
        // Asks for the soft keyboard to appear when the dialog opens.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // getButton returns null until the dialog is shown, so show must come before the button
        // calls below.
        dialog.show();

        Button yesBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        yesBtn.setEnabled(true);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(menuColor);

        // These fields are assigned after show, but the positive and level handlers only read them
        // on later taps, so they are set by then.
        writeTitleInput = (EditText)viewWrite.findViewById(R.id.writeTitleInput);
        writeIdInput = (EditText)viewWrite.findViewById(R.id.writeIdInput);
        writePwInput = (EditText)viewWrite.findViewById(R.id.writePwInput);

        // Prefill reads the visible copy because num is a visible position. Each cursor is then
        // moved to the end of its text.
        final MyData myData = myDatasetCopy.get(num);

        writeTitleInput.setText(myData.getTitle());
        writeTitleInput.setSelection(writeTitleInput.getText().length());

        writeIdInput.setText(myData.getIdInput());
        writeIdInput.setSelection(writeIdInput.getText().length());
        writeIdInput.setPrivateImeOptions("defaultInputmode=english;");

        writePwInput.setText(myData.getPwInput());
        writePwInput.setSelection(writePwInput.getText().length());
        writePwInput.setPrivateImeOptions("defaultInputmode=english;");

        // The initial password becomes the mask source. The watchers are added after the setText
        // calls above, so filling the fields neither sets flag nor triggers the duplicate check.
        originalText = writePwInput.getText().toString();
        writePwInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // typed, pasted or deleted text: the next masking starts from the edited password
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
            @Override
            public void afterTextChanged(Editable s) {
                // a title that already exists blocks the update
                for (int i = 0; i < myDataset.size(); i++) {
                    // Each title that differs re-enables the button, and the first equal title
                    // disables it and stops the loop. With titles "mail" and "bank", typing "bank"
                    // enables at i=0, then disables and breaks at i=1. An empty myDataset leaves
                    // the button as it is.
                    if (!s.toString().equals(myDataset.get(i).getTitle())) {
                        writeIdInput.setCursorVisible(true);
                        writePwInput.setCursorVisible(true);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    } else {
                        // counter only grows within one dialog, so the Snackbar appears on the
                        // first duplicate hit and not on later ones.
                        counter++;

                        if(counter == 1){
                            Snackbar.make(viewWrite, "Already updated", Snackbar.LENGTH_SHORT).show();
                        }

                        writeIdInput.setCursorVisible(false);
                        writePwInput.setCursorVisible(false);

                        Button yesBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        yesBtn.setEnabled(false);
                        // Stopping here keeps later non-matching titles from enabling the button
                        // again.
                        break;
                    }
                }
            }
        });

        // Resets the duplicate counter for this dialog. The title watcher only fires on later
        // edits, so resetting after it is attached is enough.
        counter = 0;
    }

    // Masks parts of the password field according to the chosen security level
    @Override
    public void onClick(View v) {
        // Masking runs only while the password field has focus, and presses at any other time are
        // ignored.
        if(writePwInput.isFocused()) {
            switch (v.getId()) {
                case R.id.level_one :
                    // Each level first reloads originalText when the user has edited the field
                    // since the last mask, so the mask always starts from unmasked text.
                    if(flag){
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }

                    // Level 1 masks index 1 and the second-to-last index: "abcdef" becomes
                    // "a*cd*f" and "abcd" becomes "a**d". Length 3 masks only the middle ("abc" to
                    // "a*c"), and lengths 1 and 2 keep the text but still show the Snackbar.
                    char[] levelOneChars = originalText.toCharArray();
                    if(levelOneChars.length != 0) {
                        if (levelOneChars.length >= 4) {
                            levelOneChars[1] = '*';
                            levelOneChars[levelOneChars.length - 2] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelOneChars.length; i++) {
                                sb.append(levelOneChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        } else if(levelOneChars.length == 3){
                            levelOneChars[1] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelOneChars.length; i++) {
                                sb.append(levelOneChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        }
                        // Shown whenever the source is non-empty, including the short lengths that
                        // were left unchanged.
                        Snackbar.make(v, "Security Level 1", Snackbar.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.level_two :
                    if(flag){
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }

                    // Level 2 masks indices 1, 2, len-3 and len-2 for length 6 or more. "abcdefg"
                    // becomes "a**d**g", and "abcdef" becomes "a****f" because the index pairs
                    // overlap.
                    char[] levelTwoChars = originalText.toCharArray();
                    if(levelTwoChars.length != 0) {
                        if (levelTwoChars.length >= 6) {
                            levelTwoChars[1] = '*';
                            levelTwoChars[2] = '*';
                            levelTwoChars[levelTwoChars.length - 2] = '*';
                            levelTwoChars[levelTwoChars.length - 3] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelTwoChars.length; i++) {
                                sb.append(levelTwoChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        } else if(levelTwoChars.length == 5){
                            levelTwoChars[1] = '*';
                            levelTwoChars[2] = '*';
                            levelTwoChars[3] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelTwoChars.length; i++) {
                                sb.append(levelTwoChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        } else if(levelTwoChars.length == 4) {
                            levelTwoChars[1] = '*';
                            levelTwoChars[2] = '*';
                            levelTwoChars[3] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelTwoChars.length; i++) {
                                sb.append(levelTwoChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        } else if(levelTwoChars.length == 3){
                            levelTwoChars[0] = '*';
                            levelTwoChars[levelTwoChars.length - 1] = '*';

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < levelTwoChars.length; i++) {
                                sb.append(levelTwoChars[i]);
                            }

                            String finalResult = sb.toString();
                            writePwInput.setText(finalResult);
                            writePwInput.setSelection(writePwInput.getText().length());

                        }
                        Snackbar.make(v, "Security Level 2", Snackbar.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.level_three:

                    if(flag){
                        originalText = writePwInput.getText().toString();
                        flag = false;
                    }

                    // Two copies of the source: levelThreeChars receives the '*' writes, while
                    // originalChars stays unmasked for classification.
                    char[] levelThreeChars = originalText.toCharArray();
                    char[] originalChars = originalText.toCharArray();

                    if(levelThreeChars.length != 0) {
                        // Up to 4 characters are masked completely ("abcd" becomes "****").
                        // Lengths 5 and 6 keep only the first character ("abcde" becomes "a****").
                        if (levelThreeChars.length <= 4) {
                            for (int i = 0; i < levelThreeChars.length; i++) {
                                levelThreeChars[i] = '*';
                            }

                        } else if (levelThreeChars.length >= 5 && levelThreeChars.length <= 6) {
                            for (int i = 0; i < levelThreeChars.length; i++) {
                                if (i != 0) {
                                    levelThreeChars[i] = '*';
                                }
                            }

                        } else if (levelThreeChars.length >= 7) {
                            // long passwords: mask characters that follow within runs of letters or digits
                            int numberCount = 1;
                            // The counters set the rhythm. In a letter run one character is kept
                            // and the next two masked, so "abcdefgh" becomes "a**d**g*". In a
                            // digit run one is kept and the next three masked, so "12345678"
                            // becomes "1***5***".
                            int letterCount = 1;

                            // Scans pairs (originalChars[i], originalChars[i+1]) of the unmasked
                            // copy, so index 0 is never masked and each step can only mask the
                            // next character. Reading originalChars rather than levelThreeChars
                            // keeps earlier '*' writes from changing later classification.
                            for (int i = 0; i < originalChars.length - 1; i++) {
                                if (originalChars[i] >= 'a' && originalChars[i] <= 'z' || originalChars[i] >= 'A' && originalChars[i] <= 'Z') {
                                    if (letterCount % 3 != 0) {
                                        if (originalChars[i + 1] >= 'a' && originalChars[i + 1] <= 'z' || originalChars[i + 1] >= 'A' && originalChars[i + 1] <= 'Z') {
                                            levelThreeChars[i + 1] = '*';
                                            letterCount++;
                                        } else if (originalChars[i + 1] >= '0' && originalChars[i + 1] <= '9' ||
                                                levelThreeChars[i + 1] >= ':' && levelThreeChars[i + 1] <= '?' ||
                                                levelThreeChars[i + 1] >= '[' && levelThreeChars[i + 1] <= '`' ||
                                                levelThreeChars[i + 1] >= '{' && levelThreeChars[i + 1] <= '~') {
                                            numberCount = 4;
                                        }
                                    } else if (letterCount % 3 == 0) {
                                        // A letter on a count multiple of 3 leaves its next letter
                                        // visible and restarts the two-mask cycle. A digit or
                                        // symbol after a letter sets numberCount to 4, so the
                                        // first digit-to-digit step after it masks nothing.
                                        if (originalChars[i + 1] >= '0' && originalChars[i + 1] <= '9' ||
                                                levelThreeChars[i + 1] >= ':' && levelThreeChars[i + 1] <= '?' ||
                                                levelThreeChars[i + 1] >= '[' && levelThreeChars[i + 1] <= '`' ||
                                                levelThreeChars[i + 1] >= '{' && levelThreeChars[i + 1] <= '~') {
                                            numberCount = 4;
                                        } else if (originalChars[i + 1] >= 'a' && originalChars[i + 1] <= 'z' || originalChars[i + 1] >= 'A' && originalChars[i + 1] <= 'Z') {
                                            letterCount++;
                                        }
                                    }
                                } else if (originalChars[i] >= '0' && originalChars[i] <= '9') {

                                    // Digits mask only digit followers. A letter or symbol after a
                                    // digit sets letterCount to 3, so "12ab" keeps both 'a' and
                                    // 'b', because the following letter step also leaves its next
                                    // letter visible.
                                    if (numberCount % 4 != 0) {
                                        if (originalChars[i + 1] >= '0' && originalChars[i + 1] <= '9') {
                                            levelThreeChars[i + 1] = '*';
                                            numberCount++;

                                        } else if (originalChars[i + 1] >= 'a' && originalChars[i + 1] <= 'z' || originalChars[i + 1] >= 'A' && originalChars[i + 1] <= 'Z' ||
                                                levelThreeChars[i + 1] >= ':' && levelThreeChars[i + 1] <= '?' ||
                                                levelThreeChars[i + 1] >= '[' && levelThreeChars[i + 1] <= '`' ||
                                                levelThreeChars[i + 1] >= '{' && levelThreeChars[i + 1] <= '~') {
                                            letterCount = 3;
                                        }
                                    } else if (numberCount % 4 == 0) {
                                        if (originalChars[i + 1] >= 'a' && originalChars[i + 1] <= 'z' || originalChars[i + 1] >= 'A' && originalChars[i + 1] <= 'Z' ||
                                                levelThreeChars[i + 1] >= ':' && levelThreeChars[i + 1] <= '?' ||
                                                levelThreeChars[i + 1] >= '[' && levelThreeChars[i + 1] <= '`' ||
                                                levelThreeChars[i + 1] >= '{' && levelThreeChars[i + 1] <= '~') {
                                            // Symbols and characters outside these ASCII ranges
                                            // fall into neither branch as the current character,
                                            // so the character after them is never masked by that
                                            // step.
                                            letterCount = 3;
                                        } else if (originalChars[i + 1] >= '0' && originalChars[i + 1] <= '9') {
                                            numberCount++;
                                        }
                                    }
                                }
                            }
                        }

                        // Lengths 3 to 6 and 7 or more all share this rebuild and write-back, and
                        // the cursor ends up after the last character.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < levelThreeChars.length; i++) {
                            sb.append(levelThreeChars[i]);
                        }

                        String finalResult = sb.toString();
                        writePwInput.setText(finalResult);
                        writePwInput.setSelection(writePwInput.getText().length());
                        Snackbar.make(v, "Security Level 3", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
            }
            // the masking's own setText is no edit of the password
            flag = false;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the visible copy, so a filter changes how many rows are bound.
        return myDatasetCopy.size();
    }

    /**
     * Empty text restores every entry and clears the mapping. Otherwise title, ID and password are
     * matched case-insensitively as substrings, and all rows are rebound at the end.
     */
    public void filter(String text) {
        if(text.isEmpty()) {
            changedIndex.clear();
            myDatasetCopy.clear();
            myDatasetCopy.addAll(myDataset);
            Log.d(TAG, "filter의 text.isEmpty()호출");
        }
        else if(!text.isEmpty()) {
            changedIndex.clear();
            ArrayList<MyData> result = new ArrayList<>();
            // The query and each field are lowercased, so "Ma" matches "Mail" and "Email".
            text = text.toLowerCase();
            for(int i = 0;i < myDataset.size();i++) {
                MyData temp = myDataset.get(i);
                if (temp.getTitle().toLowerCase().contains(text) || temp.getIdInput().toLowerCase().contains(text) ||
                        temp.getPwInput().toLowerCase().contains(text)) {
                    result.add(temp);
                    // Records the full-list index beside each match in order. For titles "Mail",
                    // "Bank" and "Email" with query "ma", the result holds Mail and Email, and
                    // changedIndex becomes [0, 2].
                    changedIndex.add(i);

                }
            }
            myDatasetCopy.clear();

            myDatasetCopy.addAll(result);
            Log.d(TAG, "!text.isEmpty()처리 끝");
        }
        // A full refresh is needed because any number of rows may have appeared or disappeared.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one my_view2 row: the swipe container, the edit and delete cards, and the
     * three text fields.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public CardView cardview;
        public CardView edit;
        public CardView del;
        public TextView title;
        public TextView idInput;
        public TextView pwInput;

        public TextView goEdit;
        public TextView goDel;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            cardview = (CardView)itemView.findViewById(R.id.cardview);

            edit = (CardView) itemView.findViewById(R.id.edit);
            del = (CardView) itemView.findViewById(R.id.del);

            // goEdit and goDel are looked up by the same ids as idInput and pwInput, so they
            // resolve to the same views as those fields.
            goEdit = (TextView) itemView.findViewById(R.id.idInput);
            goDel = (TextView) itemView.findViewById(R.id.pwInput);

            title = (TextView) itemView.findViewById(R.id.title);
            idInput = (TextView) itemView.findViewById(R.id.idInput);
            pwInput = (TextView) itemView.findViewById(R.id.pwInput);

        }
    }
}
