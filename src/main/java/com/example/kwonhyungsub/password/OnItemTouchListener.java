/*
 * Callbacks for one list item: a card tap and two button clicks, each receiving the view and an
 * int position.
 */
package com.example.kwonhyungsub.password;

import android.view.View;

public interface OnItemTouchListener {
        void onCardViewTap(View view, int position);
        void onButton1Click(View view, int position);
        void onButton2Click(View view, int position);
}
