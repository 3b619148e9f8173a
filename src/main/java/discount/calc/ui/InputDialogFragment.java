package discount.calc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;
import androidx.fragment.app.DialogFragment;

import com.dalmera.taxcalculator.discountcalculator.R;

import java.util.Locale;

/**
 * The input dialog for the discount input and the taxes input
 */
public class InputDialogFragment extends DialogFragment {

    /**
     * The text field showing the current input
     */
    public EditText inputField;

    /**
     * The mode. Can be DISCOUNT or TAXES
     */
    public InputMode mode;

    /**
     * The current value of the input
     */
    public float value;

    /**
     * Saves the decimal separator of the current locale
     */
    public char decimalSeparator;

    /**
     * Inner class implementing the click on double zeroes
     */
    public final class DoubleZeroListener implements View.OnClickListener {
        /**
         * Reference to the fragment
         */
        public final InputDialogFragment fragment;

        /**
         * Constructor
         * @param fragment The fragment
         */
        public DoubleZeroListener(InputDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            // Each press passes through the text watcher on its own, so on an empty field "00"
            // ends up as "0" once leading zeros are stripped.
            fragment.sendKey(KeyEvent.KEYCODE_0);
            fragment.sendKey(KeyEvent.KEYCODE_0);
        }
    }

    /**
     * Inner class implementing the click on the Clear
     */
    public final class ClearClickListener implements View.OnClickListener {
        /**
         * Reference to the fragment
         */
        public final InputDialogFragment fragment;

        /**
         * Constructor
         * @param fragment The fragment
         */
        public ClearClickListener(InputDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            // value is reset with the text; the text watcher also sets 0 for empty text.
            fragment.value = 0.0f;
            fragment.inputField.setText("");
        }
    }

    /**
     * Inner class implementing the click on the OK
     */
    public final class OkClickListener implements View.OnClickListener {
        /**
         * Reference to the fragment
         */
        public final InputDialogFragment fragment;

        /**
         * Constructor
         * @param fragment The fragment
         */
        public OkClickListener(InputDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            DiscountCalculator cb = fragment.calculator;
            // Without a calculator nothing is saved, but the call below still runs.
            if (cb != null) {
                if (fragment.mode == InputMode.DISCOUNT) {
                    cb.saveDiscountValue(fragment.value);
                } else {
                    cb.saveTaxValue(fragment.value);
                }
            }
            fragment.dismissInternal(false, false);
        }
    }

    /**
     * Inner class implementing the click on the digit, dot and backspace buttons
     */
    public final class DigitClickListener implements View.OnClickListener {
        /**
         * Reference to the fragment
         */
        public final InputDialogFragment fragment;

        /**
         * Constructor
         * @param fragment The fragment
         */
        public DigitClickListener(InputDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            fragment.onKeyPadClick(v);
        }
    }

    /**
     * The digit listener that handles click on numeric digits
     */
    public View.OnClickListener digitListener = new DigitClickListener(this);

    /**
     * The textWatcher that is attached to the display EditText. It strips leading zeros
     * and rejects values above 100
     */
    public final TextWatcher textWatcher = new TextWatcher() {

        /**
         * The previous string
         */
        public String previousText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newInput = s.toString();
            // Empty text, e.g. after backspacing the last digit, counts as 0.
            if (newInput.equals("")) {
                InputDialogFragment.this.value = 0.0f;
                return;
            }

            // Avoid infinite recursion
            inputField.removeTextChangedListener(this);

            // The input field shall not start with a leading zero
            if (newInput.startsWith("0") && !newInput.startsWith("0" + decimalSeparator)) {
                // Strips zeros until a non-zero digit or the separator follows: "007" becomes "7",
                // "00.5" becomes "0.5", a single "0" stays.
                while (newInput.charAt(0) == '0' && newInput.length() > 1 && newInput.charAt(1) != decimalSeparator) {
                    newInput = newInput.substring(1);
                }
            }

            // Normally, the new input shall be just a number
            if (!newInput.isEmpty()) {
                // Unparseable text counts as 0 here; above 100 the text from before this edit is
                // restored, e.g. "10" plus "1" gives "101" and reverts to "10".
                float value = NumberParser.getInstance().parse(newInput).floatValue();
                if (value > 100) {
                    // Restore prior input
                    newInput = previousText;
                    InputDialogFragment.this.value = NumberParser.getInstance().parse(newInput).floatValue();
                } else {
                    // Apply changed value
                    InputDialogFragment.this.value = value;
                }

                // Keep the caret at the same distance from the end of the text
                int newCaretPosition = newInput.length();
                // Caret = new length + old caret − changed length, clamped to the text: "101" with
                // the caret at 3 reverting to "10" gives 2 + 3 − 3 = 2.
                newCaretPosition += inputField.getSelectionStart();
                newCaretPosition -= s.toString().length();
                newCaretPosition = Math.max(0, Math.min(newCaretPosition, newInput.length()));
                // setText runs with the watcher detached, so it does not re-enter and
                // beforeTextChanged does not overwrite previousText.
                inputField.setText(newInput);
                inputField.setSelection(newCaretPosition);
            } else {
                value = 0.0f;
                inputField.setText("");
                inputField.setSelection(0);
            }

            // Re-attach the listener
            inputField.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing here
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            // Recorded before every edit so onTextChanged can restore it when the new value
            // exceeds 100.
            previousText = s.toString();
        }
    };

    /**
     * Reference to the DiscountCalculator Activity
     */
    public DiscountCalculator calculator;

    /**
     * Constructor the framework uses to restore the dialog; the calculator is then its activity
     */
    public InputDialogFragment() {
        super();
    }

    /**
     * Constructor
     */
    public InputDialogFragment(DiscountCalculator cb) {
        super();
        this.calculator = cb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_input, container, false);
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // requestFeature only works before the window's content is set; called later it
                // throws.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.mArguments;
        if (args != null) {
            // Missing keys fall back to DISCOUNT and 0; with no arguments at all mode stays null,
            // which the checks below treat like TAXES.
            mode = args.containsKey("mode") ? (InputMode) args.get("mode") : InputMode.DISCOUNT;
            value = args.containsKey("value") ? args.getFloat("value") : 0.0f;
        }
        decimalSeparator = NumberParser.getInstance().decimalSeparator;
        if (calculator == null) {
            calculator = (DiscountCalculator) getActivity();
        }
    }

    @Override
    public void onStart() {
        mCalled = true;
        // Determine screen size
        Activity activity = getActivity();
        if (activity != null) {
            Dialog dialog = mDialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                // Without a window there is nothing to resize.
                if (window == null) {
                    return;
                }
                Point size = new Point();
                WindowManager windowManager = activity.getWindowManager();
                windowManager.getDefaultDisplay().getSize(size);
                int width = size.x;
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Height derives from the dialog width, not the screen height: a 1080 px width
                // with fractions 0.9 and 1.2 gives 972 × 1166 px.
                attrs.width = (int) (width * getResources().getFraction(R.fraction.modern_input_dialog_fragment_width_weight, 1, 1));
                attrs.height = (int) (attrs.width * getResources().getFraction(R.fraction.modern_input_dialog_fragment_height_weight, 1, 1));
                window.setAttributes(attrs);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Set the help text above the input field depending on the mode
        TextView hint = view.findViewById(R.id.displayHint);
        int resId = mode == InputMode.DISCOUNT ? R.string.discount_percent : R.string.tax_percent;
        hint.setText(resId);

        // Setup input field
        inputField = view.findViewById(R.id.textInputDisplay);
        // Whole values show without decimals, e.g. 15.0 as "15"; others use Float's own text with
        // the locale's separator, e.g. 7.5 as "7.5", or "7,5" where the separator is a comma.
        inputField.setText(value == (long) value ?
                String.format(Locale.getDefault(), "%d", (long) value) :
                String.format(Locale.getDefault(), "%s", value).replace('.', decimalSeparator));
        // From API 21 the system keyboard stays hidden on focus, so input comes only from the
        // keypad buttons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            inputField.setShowSoftInputOnFocus(false);
        } else {
            inputField.setTextIsSelectable(true);
        }
        inputField.requestFocus();
        inputField.addTextChangedListener(textWatcher);

        // Setup button listeners
        Button dot = view.findViewById(R.id.buttonDot);
        // The dot key shows the locale's separator, matching the character sendKey inserts.
        dot.setText(String.valueOf(NumberParser.getInstance().decimalSeparator));
        view.findViewById(R.id.button00).setOnClickListener(new DoubleZeroListener(this));
        view.findViewById(R.id.button0).setOnClickListener(digitListener);
        view.findViewById(R.id.button1).setOnClickListener(digitListener);
        view.findViewById(R.id.button2).setOnClickListener(digitListener);
        view.findViewById(R.id.button3).setOnClickListener(digitListener);
        view.findViewById(R.id.button4).setOnClickListener(digitListener);
        view.findViewById(R.id.button5).setOnClickListener(digitListener);
        view.findViewById(R.id.button6).setOnClickListener(digitListener);
        view.findViewById(R.id.button7).setOnClickListener(digitListener);
        view.findViewById(R.id.button8).setOnClickListener(digitListener);
        view.findViewById(R.id.button9).setOnClickListener(digitListener);
        dot.setOnClickListener(digitListener);
        view.findViewById(R.id.buttonBackspace).setOnClickListener(digitListener);
        view.findViewById(R.id.buttonClear).setOnClickListener(new ClearClickListener(this));
        view.findViewById(R.id.buttonOk).setOnClickListener(new OkClickListener(this));
    }

    /**
     * Pretends that the key has been pressed
     * @param code The key code
     */
    public final void sendKey(int code) {
        if (inputField == null) {
            return;
        }
        // The comma code is never dispatched; it stands for the locale separator, which is
        // inserted into the text directly.
        if (code == KeyEvent.KEYCODE_COMMA) {
            char decSeparator = NumberParser.getInstance().decimalSeparator;
            EditText et = inputField;

            int selStart = et.getSelectionStart();
            int selEnd = et.getSelectionEnd();
            // A reversed selection inserts nothing.
            if (selStart <= selEnd) {
                String inputText = et.getText().toString();
                if (!inputText.contains(String.valueOf(decSeparator))) {  // Make sure we only allow one separator
                    StringBuilder newInputText = new StringBuilder(inputText);
                    newInputText.delete(selStart, selEnd);
                    newInputText.insert(selStart, decSeparator);
                    et.setText(newInputText.toString());
                    // The caret goes right after the separator, e.g. "12" with the caret at 2
                    // becomes "12." with the caret at 3.
                    et.setSelection(et.getText().toString().indexOf(decSeparator) + 1);
                    return;
                }
            }
        } else {
            // All other keys
            inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    /**
     * Click handler for all digits, the dot and the backspace
     * @param view The view that has been pressed
     */
    public void onKeyPadClick(View view) {
        int keyCode;
        // Every button maps to a key code so all input goes through sendKey and the text watcher;
        // an unknown view gives -1.
        switch (view.getId()) {
            case R.id.button0:
                keyCode = KeyEvent.KEYCODE_0;
                break;
            case R.id.button1:
                keyCode = KeyEvent.KEYCODE_1;
                break;
            case R.id.button2:
                keyCode = KeyEvent.KEYCODE_2;
                break;
            case R.id.button3:
                keyCode = KeyEvent.KEYCODE_3;
                break;
            case R.id.button4:
                keyCode = KeyEvent.KEYCODE_4;
                break;
            case R.id.button5:
                keyCode = KeyEvent.KEYCODE_5;
                break;
            case R.id.button6:
                keyCode = KeyEvent.KEYCODE_6;
                break;
            case R.id.button7:
                keyCode = KeyEvent.KEYCODE_7;
                break;
            case R.id.button8:
                keyCode = KeyEvent.KEYCODE_8;
                break;
            case R.id.button9:
                keyCode = KeyEvent.KEYCODE_9;
                break;
            case R.id.buttonDot:
                keyCode = KeyEvent.KEYCODE_COMMA;
                break;
            case R.id.buttonBackspace:
                keyCode = KeyEvent.KEYCODE_DEL;
                break;
            default:
                keyCode = -1;
                break;
        }
        sendKey(keyCode);
    }
}
