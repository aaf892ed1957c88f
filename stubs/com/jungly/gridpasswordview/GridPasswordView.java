// Stand-in for GridPasswordView (com.jungly.gridpasswordview, not served): six boxes in a row
// over a hidden number field; each typed digit shows as a dot in its box, and a tap on the row
// opens the keyboard. getPassWord gives the digits typed.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends FrameLayout {

    /**
     * There are always six boxes and no XML attributes are read, while the library takes the
     * length, colours and password type from its gpv attributes.
     */
    private static final int LENGTH = 6;

    private EditText mInputView;
    private LinearLayout mCells;

    public GridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mInputView = new EditText(context);
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInputView.setCursorVisible(false);
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setBackgroundColor(Color.TRANSPARENT);
        addView(mInputView, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        // 格子在输入框之上，不接收点击，点击落到输入框上
        mCells = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            cell.setBackground(border);
            mCells.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(mCells, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    ((TextView) mCells.getChildAt(i)).setText(i < s.length() ? "●" : "");
                }
            }
        });
    }

    /**
     * Nothing reports typed digits or a full entry here, while the library offers
     * OnPasswordChangedListener, plus setPassword and clearPassword.
     */
    public String getPassWord() {
        return mInputView.getText().toString();
    }
}
