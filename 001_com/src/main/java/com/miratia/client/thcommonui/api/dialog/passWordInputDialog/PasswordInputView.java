/*
 * Turns an EditText into a fixed row of boxes for a numeric code. The constructor reads the styled
 * attributes, limits input to passwordLength digits and hides the platform's own text, cursor and
 * background. onDraw then paints the boxes and dots itself from the length of the text, never from
 * the digits, and onSelectionChanged keeps the caret at the end so edits only add or remove the
 * last digit.
 */
package com.miratia.client.thcommonui.api.dialog.passWordInputDialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.miratia.client.thcommonui.api.R;

/**
 * Password field drawn as a row of boxes, one per digit (passwordLength, six by default), with a
 * dot in each box that holds a digit. It takes digits only and no more than the boxes hold; its
 * own text and cursor are not drawn. Border and dot sizes and colours come from the
 * PasswordInputView attributes.
 */
public class PasswordInputView extends EditText {

    /**
     * Read once in the constructor from the attributes; the paints and the length filter are built
     * from these values there.
     */
    private int borderColor;
    private float borderWidth;
    private float borderRadius;
    private int passwordLength;
    private int passwordColor;
    private float passwordWidth;
    private float passwordRadius;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style as the default, so inflated views get the usual
        // EditText defaults before this class overrides them.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fallbacks are in dp scaled by density: a 1 dp border, 3 dp corners, 8 dp dot width
        // and 4 dp dot radius.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);
        borderColor = a.getColor(R.styleable.PasswordInputView_borderColor, 0xFFCCCCCC);
        borderWidth = a.getDimension(R.styleable.PasswordInputView_borderWidth, density);
        borderRadius = a.getDimension(R.styleable.PasswordInputView_borderRadius, 3 * density);
        passwordLength = a.getInt(R.styleable.PasswordInputView_passwordLength, 6);
        passwordColor = a.getColor(R.styleable.PasswordInputView_passwordColor, 0xFF333333);
        passwordWidth = a.getDimension(R.styleable.PasswordInputView_passwordWidth, 8 * density);
        passwordRadius = a.getDimension(R.styleable.PasswordInputView_passwordRadius, 4 * density);
        a.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(passwordColor);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past the number of boxes is dropped, and pasted text is cut to that length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        setCursorVisible(false);
        // Text and background are transparent, so only onDraw's boxes show, while getText still
        // returns the digits.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The caret always stays at the end, so digits are only added or removed there.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls onSelectionChanged again, but the caret is then at the end, so
            // the test fails and the calls stop.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The border is inset by half its stroke, so the stroke is not clipped at the view's
        // edges.
        float half = borderWidth / 2;
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);

        // Boxes share the width equally: 600 px and six boxes give 100 px each, with
        // passwordLength - 1 dividers at 100 through 500.
        float boxWidth = (float) width / passwordLength;
        for (int i = 1; i < passwordLength; i++) {
            float x = boxWidth * i;
            canvas.drawLine(x, 0, x, height, borderPaint);
        }

        int filled = getText() == null ? 0 : Math.min(getText().length(), passwordLength);
        // The dot radius is passwordRadius capped at half of passwordWidth, or half of
        // passwordWidth when the radius is zero or negative; the defaults give 4 dp either way.
        float dot = Math.min(passwordWidth / 2, passwordRadius > 0 ? passwordRadius : passwordWidth / 2);
        for (int i = 0; i < filled; i++) {
            // Each dot is centred in its box: with 100 px boxes, the centres are at 50, 150, and
            // so on.
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2f, dot, passwordPaint);
        }
    }
}
