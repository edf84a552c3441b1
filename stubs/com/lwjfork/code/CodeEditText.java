// Stand-in for CodeEditText (com.lwjfork.code): not on Maven Central here; only the members the app calls.
package com.lwjfork.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A digits-only EditText for a verification code. The code length is the layout's maxLength, or 6.
 * The listener hears every change, and the full code once it reaches that length.
 */
public class CodeEditText extends EditText {
    private OnTextChangedListener listener;

    public interface OnTextChangedListener {
        void onCodeChanged(CharSequence code);

        void onInputCompleted(CharSequence code);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        if (codeLength() == 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onCodeChanged(s);
                    if (s.length() == codeLength()) {
                        listener.onInputCompleted(s);
                    }
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    /** The max of the length filter, 0 when there is none. */
    private int codeLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }
}
