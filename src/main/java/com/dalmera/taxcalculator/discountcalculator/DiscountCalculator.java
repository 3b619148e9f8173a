/*
 * Runs a discount-and-tax calculator screen. An on-screen keypad edits four text fields, and each
 * digit or operator press calls calculate, which turns price, tax, discount and an optional extra
 * discount into the paid, saved and crossed-out original amounts. At start it restores tax and
 * discount from shared preferences. When online, it loads remote config, copies policy URLs,
 * in-house ads, a required update version and ad unit data into those preferences, then picks a
 * banner network from that data. On each resume it asks Play Core for update info, and onSuccess
 * compares the offered version against the stored required version to choose between starting the
 * update, offering it, or showing a restart snackbar.
 */
package com.dalmera.taxcalculator.discountcalculator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import discount.calc.ui.BackKeyListener;
import discount.calc.ui.ClearInputListener;
import discount.calc.ui.ConsumeLongClickListener;
import discount.calc.ui.DecrementListener;
import discount.calc.ui.DismissDelayedListener;
import discount.calc.ui.InAppUpdateListener;
import discount.calc.ui.IncrementListener;
import discount.calc.ui.InputDialogFragment;
import discount.calc.ui.InputMode;
import discount.calc.ui.InputTextWatcher;
import discount.calc.ui.NoOpRunnable;
import discount.calc.ui.NumberUtils;
import discount.calc.ui.RecalculateListener;
import discount.calc.ui.ReviewClickListener;
import discount.calc.ui.SeekBarListener;
import discount.calc.ui.ToggleVisibilityListener;
import discount.calc.ui.adapter.InHouseAdAdapter;
import discount.calc.ui.model.InHouseAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.snackbar.ActionClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateInfoImpl;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FetchContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.ads.data.remote.model.AdUnitConfig;

import com.fathzer.soft.javaluator.DoubleEvaluator;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Discount and tax calculator screen. It handles its own keypad clicks and receives app-update
 * results through the onSuccess, onComplete and onFailure callbacks. Only onSuccess, which takes
 * the update info, acts; the other two are empty.
 */
public class DiscountCalculator extends AppCompatActivity implements View.OnClickListener, OnSuccessListener<AppUpdateInfo>,
        com.google.android.play.core.tasks.OnCompleteListener<AppUpdateInfo>, com.google.android.play.core.tasks.OnFailureListener {
    /**
     * Shows the price plus tax with no discount, struck through by the paint flag added in
     * onCreate; calculate fills it and clearInputs empties it.
     */
    public TextView originalPriceView;
    public View minusKey;
    /**
     * Echo of the discount percent, written by calculate as "- N%" in discount mode or "+N%" in
     * markup mode.
     */
    public TextView percentOffResult;
    public TextView youSaveResult;
    public View mulKey;
    /**
     * Optional second discount percent; calculate parses it with NumberUtils, caps it at 100 and
     * applies it only when it is above 0.
     */
    public EditText additionalDiscountInput;
    public View dotKey;
    /**
     * Operators whose presence anywhere in the price text makes calculate skip its work, so an
     * unfinished "12+" leaves the old results showing; '%' is not listed, so it does not block a
     * calculation.
     */
    public char[] operators = {'+', '-', '\u00d7', '\u00f7'};
    public View divKey;
    public View plusKey;
    public TextView youPaidResult;
    public TextView taxLabel;
    public ImageView deleteButton;
    /**
     * True makes calculate lower the price by the percentages; false makes it add them as a markup
     * and show the savings with a leading minus.
     */
    public boolean discountFirst = true;
    public TextView discountLabel;
    public View equalKey;
    public View adButton;
    public View digit0View;
    public TextView taxResult;
    public TextView additionalOffResult;
    public EditText priceInput;
    public EditText taxInput;
    /**
     * Set after "=" so the next delete clears the whole field instead of one character; every
     * other key press resets it at the end of onClick.
     */
    public boolean resultShown = false;
    public EditText percentOffInput;
    public View digit1View;
    public View digit2View;
    public LinearLayout adLayout;
    public View digit3View;
    public View digit4View;
    public View digit5View;
    public View digit6View;
    public View digit7View;
    public View digit8View;
    public View digit9View;
    public View percentKey;
    /**
     * Single editor for the "calculater" preferences file, shared by the save methods and the
     * config completion handler for all writes.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public Dialog updateDialog;
    /**
     * Set by the config completion handler once ad data is stored; the no-internet retry checks it
     * so it does not start a second fetch.
     */
    public boolean adDataReceived = false;
    public AppUpdateManager appUpdateManager;
    public long cacheExpiration = 0L;
    /**
     * Offered version codes at or below this value are installed without asking; it starts at 2
     * and is replaced by the remote compulsory_version when that parses as an int.
     */
    public int compulsoryVersion = 2;
    public String message;
    /**
     * Assigned in initRemoteConfig; getCacheExpiration and the fetch callbacks read it, so they
     * depend on that method having run first.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * The lookup result itself is ignored; only a NameNotFoundException turns the answer to false,
     * so any package the manager knows counts as installed.
     */
    public static boolean isPackageInstalled(DiscountCalculator discountCalculator, String packageName) {
        PackageManager packageManager = discountCalculator.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Static forwarder to isNetworkConnected, called by the no-internet retry runnable with this
     * activity.
     */
    public static boolean hasConnection(DiscountCalculator calculator) {
        return calculator.isNetworkConnected();
    }

    /**
     * Static forwarder to showSettingsDialog.
     */
    public static void showSettings(DiscountCalculator calculator) {
        calculator.showSettingsDialog();
    }

    /**
     * Reads the metadata of remoteConfig, so it must only run after initRemoteConfig; with
     * developer mode on, the field is forced to 0 before being returned.
     */
    public long getCacheExpiration() {
        // developer mode disables caching of fetched values
        if (remoteConfig.frcMetadata.getInfo().configSettings.developerModeEnabled) {
            cacheExpiration = 0L;
        }
        return cacheExpiration;
    }

    /**
     * Builds the settings dialog with share, privacy and terms rows plus a list of enabled
     * in-house ads; each row closes the dialog after acting.
     */
    public final void showSettingsDialog() {
        Dialog dialog = new Dialog(this, R.style.ThemeWithCornersDark);
        dialog.setContentView(R.layout.setting_layout);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.ly_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                // The shared text appends a store listing address built from this app's package
                // name, so it follows the package without other setup.
                shareIntent.putExtra("android.intent.extra.TEXT", "I suggest this app for you : " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share app via"));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URL is the one stored by the config completion handler; if no activity
                    // accepts the view intent, the exception is logged and the dialog still
                    // closes.
                    Uri uri = Uri.parse(prefs.getString("privacy_policy_url", ""));
                    Intent intentI = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_terms_and_condition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as the privacy row, using the terms URL stored by the config
                    // completion handler.
                    Uri uri = Uri.parse(prefs.getString("terms_and_condition_url", ""));
                    Intent intentI = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<InHouseAd>>() {}.getType();
        // Parses the JSON list stored by the config completion handler; Gson returns null for the
        // empty default, which leaves the filtered list empty.
        ArrayList<InHouseAd> array = gson.fromJson(prefs.getString("in_house_ads", ""), listType);
        ArrayList<InHouseAd> array1 = new ArrayList<>();
        if (array != null) {
            for (InHouseAd inHouseAd : array) {
                // Only entries with enabled set are shown, so a disabled ad stays in preferences
                // but never reaches the adapter.
                if (inHouseAd.enabled)
                    array1.add(inHouseAd);
            }
        }
        RecyclerView ry_custom_module = dialog.findViewById(R.id.ry_custom_module);

        InHouseAdAdapter adapter = new InHouseAdAdapter(array1, this);
        // Clicks reported through this listener have no effect at this level.
        adapter.listener = new InHouseAdAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        };
        ry_custom_module.setAdapter(adapter);
        ((TextView) dialog.findViewById(R.id.tv_version)).setText("Version 1.2");
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The price field is the default target, so a key press with no focused field still edits
        // the price.
        int inputId = view.getId();
        EditText mTextView = priceInput;
        if (inputId != R.id.del) {
            // "=" rewrites only the price field. × and ÷ become * and /, commas are removed, and
            // each % becomes *0.01. So "1,200×10%" is passed to the evaluator as "1200*10*0.01", and the
            // formatted result replaces the text.
            if (inputId == R.id.equal) {
                String s;
                try {
                    // Reads only the price field, whatever field has focus, so "=" always
                    // evaluates and rewrites the price.
                    s = priceInput.getText().toString();
                    char[] replacements = {'*', '/'};
                    char[] searches = {'\u00d7', '\u00f7'};
                    for (int i = searches.length - 1; i >= 0; i--) {
                        s = s.replace(searches[i], replacements[i]);
                    }
                    double toCalculate = new DoubleEvaluator().evaluate(s.replaceAll(",", "").replaceAll("%", "*0.01"));
                    s = NumberUtils.format(toCalculate);
                    priceInput.setText(s);
                    priceInput.setSelection(s.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultShown = true;
                return;
            } else {
                // Checks run in order and later matches overwrite earlier ones, so if more than
                // one field reports focus the last checked wins.
                if (priceInput.hasFocus()) {
                    mTextView = priceInput;
                }
                if (taxInput.hasFocus()) {
                    mTextView = taxInput;
                }
                if (percentOffInput.hasFocus()) {
                    mTextView = percentOffInput;
                }
                if (additionalDiscountInput.hasFocus()) {
                    mTextView = additionalDiscountInput;
                }
                // Each keypad view must be a Button because its label is the inserted text;
                // pressing "7" with the cursor after "12" gives "127".
                CharSequence s = ((Button) view).getText();
                mTextView.getText().insert(mTextView.getSelectionEnd(), s.toString());
                // Called after every insertion; while the price holds a pending operator,
                // calculate returns without changing the results.
                calculate();
            }
        } else {
            if (priceInput.hasFocus()) {
                mTextView = priceInput;
            }
            if (taxInput.hasFocus()) {
                mTextView = taxInput;
            }
            if (percentOffInput.hasFocus()) {
                mTextView = percentOffInput;
            }
            if (additionalDiscountInput.hasFocus()) {
                mTextView = additionalDiscountInput;
            }
            // Deletes the one character before the cursor; with the cursor at 0 nothing is
            // removed.
            if (mTextView.getSelectionEnd() > 0) {
                mTextView.getText().delete(mTextView.getSelectionEnd() - 1, mTextView.getSelectionEnd());
            }
            // Right after "=", delete clears the whole field instead, so "1,234" becomes empty
            // rather than "1,23".
            if (resultShown) {
                mTextView.setText(null);
            }
        }
        // Both delete and ordinary keys reach this line, so any press after "=" ends the
        // clear-on-delete state.
        resultShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        setContentView(R.layout.discount_calculator);
        // Created here because onResume, which runs after onCreate, uses it to request update
        // info.
        appUpdateManager = new AppUpdateManagerImpl(new AppUpdateService(this), this);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_bg));
        // The soft keyboard stays hidden since the fields are filled from the on-screen keypad
        // through onClick.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs = getSharedPreferences("calculater", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        this.adLayout = findViewById(R.id.adViewLayout);
        // With no stored ad data and no network, the blocking no-internet dialog appears and
        // retries the fetch later; with stored ad data an offline start goes on silently and only
        // an online start refreshes config.
        if (prefs.getString("ad_data", "").isEmpty()) {
            if (!isNetworkConnected()) {
                showNoInternetDialog();
            } else {
                initRemoteConfig();
            }
        } else {
            if (isNetworkConnected()) {
                initRemoteConfig();
            }
        }
        discountLabel = findViewById(R.id.tv_discount);
        taxLabel = findViewById(R.id.tv_tax);
        originalPriceView = findViewById(R.id.originalPrice);
        originalPriceView.setText(null);
        originalPriceView.setText(null);
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout main_view = findViewById(R.id.topLayout);
        int currentTheme = getSharedPreferences("scentific_calculator", MODE_PRIVATE).getInt("THEME_INT", 1);

        // Tax defaults to "15" and discount to "30" when nothing is stored; the labels echo the
        // stored strings, giving "TAX +15%" and "DISCOUNT -30%" on a first start.
        String storedTaxValue = prefs.getString("tax_value", String.valueOf(15));
        priceInput = findViewById(R.id.priceInput);
        taxInput = findViewById(R.id.taxInput);
        percentOffInput = findViewById(R.id.percentOffInput);
        taxInput.setText(storedTaxValue);
        taxLabel.setText("TAX +" + storedTaxValue + "%");

        TextView additionalDiscountView = findViewById(R.id.additionalDiscount);
        additionalDiscountView.setPaintFlags(additionalDiscountView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        additionalDiscountView.setOnClickListener(new ToggleVisibilityListener(this));
        additionalDiscountInput = findViewById(R.id.additionalDiscountInput);
        additionalDiscountInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        additionalDiscountInput.setTextIsSelectable(true);
        additionalOffResult = findViewById(R.id.additionalOffResult);

        priceInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        priceInput.setTextIsSelectable(true);
        // The price starts empty, and calculate does nothing for an empty price, so the results
        // keep their start values until a price is typed.
        priceInput.setText("");
        taxInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        taxInput.setTextIsSelectable(true);
        percentOffInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        percentOffInput.setTextIsSelectable(true);
        percentOffInput.setText(prefs.getString("discount_value", String.valueOf(30)));
        discountLabel.setText("DISCOUNT -" + prefs.getString("discount_value", String.valueOf(30)) + "%");

        youPaidResult = findViewById(R.id.youPaidResult);
        youPaidResult.setText("0");
        youSaveResult = findViewById(R.id.youSaveResult);
        youSaveResult.setText(null);

        taxResult = findViewById(R.id.taxResult);
        taxResult.setText(null);
        percentOffResult = findViewById(R.id.percentOffResult);
        percentOffResult.setText(null);
        // Increase, decrease and the seek bar adjust the discount through their listener classes,
        // each given this activity.
        findViewById(R.id.increase).setOnClickListener(new IncrementListener(this));
        findViewById(R.id.decrease).setOnClickListener(new DecrementListener(this));
        ((SeekBar) findViewById(R.id.discount_control)).setOnSeekBarChangeListener(new SeekBarListener(this));
        digit0View = findViewById(R.id.digit0);
        digit1View = findViewById(R.id.digit1);
        digit2View = findViewById(R.id.digit2);
        digit3View = findViewById(R.id.digit3);
        digit4View = findViewById(R.id.digit4);
        digit5View = findViewById(R.id.digit5);
        digit6View = findViewById(R.id.digit6);
        digit7View = findViewById(R.id.digit7);
        digit8View = findViewById(R.id.digit8);
        digit9View = findViewById(R.id.digit9);
        dotKey = findViewById(R.id.dot);
        percentKey = findViewById(R.id.percent);
        divKey = findViewById(R.id.div);
        mulKey = findViewById(R.id.mul);
        minusKey = findViewById(R.id.min);
        plusKey = findViewById(R.id.plus);
        equalKey = findViewById(R.id.equal);

        adButton = findViewById(R.id.btn_ad);
        adButton.setOnClickListener(new RecalculateListener(this));

        digit0View.setOnClickListener(this);
        digit1View.setOnClickListener(this);
        digit2View.setOnClickListener(this);
        digit3View.setOnClickListener(this);
        digit4View.setOnClickListener(this);
        digit5View.setOnClickListener(this);
        digit6View.setOnClickListener(this);
        digit7View.setOnClickListener(this);
        digit8View.setOnClickListener(this);
        digit9View.setOnClickListener(this);
        dotKey.setOnClickListener(this);
        percentKey.setOnClickListener(this);
        divKey.setOnClickListener(this);
        mulKey.setOnClickListener(this);
        minusKey.setOnClickListener(this);
        plusKey.setOnClickListener(this);
        equalKey.setOnClickListener(this);
        deleteButton = findViewById(R.id.del);
        deleteButton.setOnLongClickListener(new ConsumeLongClickListener(this));
        deleteButton.setOnClickListener(this);
        // One watcher instance serves all four fields, so any text change, including setText from
        // saveDiscountValue and saveTaxValue, reaches it.
        InputTextWatcher watcher = new InputTextWatcher(this);
        priceInput.addTextChangedListener(watcher);
        taxInput.addTextChangedListener(watcher);
        percentOffInput.addTextChangedListener(watcher);
        additionalDiscountInput.addTextChangedListener(watcher);
        View clearBtn = findViewById(R.id.clearAll);
        clearBtn.setOnClickListener(new ClearInputListener(this));
        discountLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Any earlier dialog tagged "inputDialog" is queued for removal in this
                // transaction before a new one is built.
                Fragment prev = fm.findFragmentByTag("inputDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if (!ft.mAllowAddToBackStack)
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                InputDialogFragment inputDialogFragment = new InputDialogFragment(DiscountCalculator.this);
                Bundle args = new Bundle();
                // The dialog receives the mode and the current discount as a float; an unparsable
                // field opens it at 0 as the comment below explains.
                args.putSerializable("mode", InputMode.DISCOUNT);
                // An empty field, or one that is no number (such as the unfinished "15+"), opens
                // the dialog at 0.
                float discount = 0.0f;
                try {
                    discount = Float.parseFloat(percentOffInput.getText().toString().isEmpty() ? "0" : percentOffInput.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                args.putFloat("value", discount);
                inputDialogFragment.setArguments(args);
                // Marks the fragment cancelable; its dialog exists only once shown, so the null
                // check skips the direct call on a new fragment.
                inputDialogFragment.mCancelable = true;
                Dialog dialog0 = inputDialogFragment.mDialog;
                if (dialog0 != null) {
                    dialog0.setCancelable(true);
                }
                // Shown with the fragment's own tag through the support fragment manager.
                inputDialogFragment.show(getSupportFragmentManager(), inputDialogFragment.mTag);
            }
        });
        taxLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = fm.findFragmentByTag("inputDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if (!ft.mAllowAddToBackStack)
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                InputDialogFragment inputDialogFragment = new InputDialogFragment(DiscountCalculator.this);
                Bundle args = new Bundle();
                // Same flow as the discount label, in tax mode; an empty or unparsable tax field
                // opens the dialog at 0.
                args.putSerializable("mode", InputMode.TAXES);
                float tax = 0.0f;
                try {
                    tax = Float.parseFloat(taxInput.getText().toString().isEmpty() ? "0" : taxInput.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                args.putFloat("value", tax);
                inputDialogFragment.setArguments(args);
                inputDialogFragment.mCancelable = true;
                Dialog dialog0 = inputDialogFragment.mDialog;
                if (dialog0 != null) {
                    dialog0.setCancelable(true);
                }
                inputDialogFragment.show(getSupportFragmentManager(), inputDialogFragment.mTag);
            }
        });
    }

    public final void initRemoteConfig() {
        // checkNotDeleted throws if the default app was deleted, before the remote config
        // component is looked up under the "firebase" namespace.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).get("firebase");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Developer mode is off, so getCacheExpiration does not force the expiration to 0 through
        // that branch.
        builder.developerModeEnabled = false;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
        remoteConfig.frcMetadata.setConfigSettings(configSettings);

        // load default values from the <entry><key/><value/></entry> pairs of the defaults XML
        Context context = remoteConfig.context;
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Walks the defaults XML as events. For
                // <entry><key>k</key><value>v</value></entry> the text of key and value is
                // captured, and the closing entry tag stores k mapped to v; an entry missing
                // either tag is logged and skipped.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every closing tag clears currentTag, so whitespace text between tags is
                        // not taken as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The parsed map becomes a JSON container placed in both the in-memory and the stored
        // defaults cache, so getString falls back to these values when nothing has been fetched or
        // activated.
        try {
            ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            containerBuilder.builderConfigsJson = new JSONObject(defaults);
            ConfigContainer container = containerBuilder.build();
            ConfigCacheClient defaultsCache = remoteConfig.defaultConfigsCache;
            defaultsCache.updateInMemoryConfigContainer(container);
            defaultsCache.put(container, false);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        // A zero delay still defers the fetch to the main looper, so it starts after the current
        // callback, such as onCreate, returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long expiration = getCacheExpiration();
                // Fetches with the value from getCacheExpiration and chains FetchContinuation on
                // success, giving the task that the listeners below attach to.
                Task fetchTask = remoteConfig.fetchHandler.fetch(expiration).onSuccessTask(FetchContinuation.INSTANCE);
                // On failure only an empty runnable is scheduled 3 seconds later; the completion
                // handler below still runs.
                fetchTask.addOnFailureListener(DiscountCalculator.this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 3000);
                    }
                });
                OnCompleteListener completeListener = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The completion handler runs whether the fetch succeeded or failed; only
                        // activation depends on success, and the reads below then see the active
                        // or default values.
                        if (task.isSuccessful()) {
                            // activate the fetched values if they are newer than the active ones
                            ConfigContainer fetched = remoteConfig.fetchedConfigsCache.getBlocking();
                            if (fetched != null && FirebaseRemoteConfig.isFetchedFresh(fetched, remoteConfig.activatedConfigsCache.getBlocking())) {
                                remoteConfig.activatedConfigsCache.put(fetched).onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig));
                            }
                        }
                        String privacy_policy_url = remoteConfig.getString("privacy_policy_url");
                        System.out.println("privacy_policy_url++" + privacy_policy_url);
                        Log.e("DiscountCalculator", "onComplete: privacy_policy_url++" + privacy_policy_url);
                        // Each URL and the in-house ads list are stored only when non-empty, so a
                        // blank remote value keeps whatever was stored before.
                        if (privacy_policy_url != null && !privacy_policy_url.equalsIgnoreCase("")) {
                            prefsEditor.putString("privacy_policy_url", privacy_policy_url);
                            prefsEditor.apply();
                            prefsEditor.commit();
                        }
                        String in_house_ads = remoteConfig.getString("in_house_ads");
                        System.out.println("in_house_ads++" + in_house_ads);
                        Log.e("DiscountCalculator", "onComplete: in_house_ads++" + in_house_ads);
                        if (in_house_ads != null && !in_house_ads.equalsIgnoreCase("")) {
                            prefsEditor.putString("in_house_ads", in_house_ads);
                            prefsEditor.apply();
                            prefsEditor.commit();
                        }

                        String terms_and_condition_url = remoteConfig.getString("terms_and_condition_url");
                        System.out.println("terms_and_condition_url++" + terms_and_condition_url);
                        Log.e("DiscountCalculator", "onComplete: terms_and_condition_url++" + terms_and_condition_url);
                        if (terms_and_condition_url != null && !terms_and_condition_url.equalsIgnoreCase("")) {
                            prefsEditor.putString("terms_and_condition_url", terms_and_condition_url);
                            prefsEditor.apply();
                            prefsEditor.commit();
                        }
                        String compulsory_version1 = remoteConfig.getString("compulsory_version");
                        // An empty or non-numeric value keeps the current compulsoryVersion, which
                        // is 2 unless already changed. The value is stored either way so a later
                        // start can use it.
                        if (!compulsory_version1.equalsIgnoreCase("")) {
                            try {
                                compulsoryVersion = Integer.parseInt(compulsory_version1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Stored on every completion, so onSuccess can compare against it on a
                        // later start even before that start's fetch finishes.
                        prefsEditor.putInt("compulsory_version", compulsoryVersion);
                        prefsEditor.apply();
                        prefsEditor.commit();

                        String array = remoteConfig.getString("ad_data");
                        Log.e("DiscountCalculator", "onComplete:array1++" + array);
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<AdUnitConfig>>() {
                        }.getType();

                        // Stored even when empty; an empty stored value makes the next offline
                        // start show the no-internet dialog.
                        prefsEditor.putString("ad_data", array);
                        prefsEditor.apply();
                        prefsEditor.commit();

                        // Marks the data as received so the no-internet retry skips
                        // initRemoteConfig from here on.
                        adDataReceived = true;
                        String json = prefs.getString("ad_data", "");
                        Log.e("DiscountCalculator", "onComplete:array1++" + json);
                        // Reads back the just-stored string; Gson gives null for an empty string,
                        // which skips the loop and leaves type at 0.
                        ArrayList<AdUnitConfig> allEntries = gson.fromJson(json, listType);
                        String googleId = "";
                        String fbId = "";
                        int type = 0;
                        // The first entry named Banner_HomeActivity, case ignored, with name and
                        // both ids present decides the banner. An empty, missing or non-numeric
                        // type keeps 0.
                        if (allEntries != null && allEntries.size() != 0) {
                            for (AdUnitConfig adEntry : allEntries) {
                                // Entries with a null name or either id null are skipped before
                                // the name test, so they can never be chosen.
                                if (adEntry != null && adEntry.adName != null && adEntry.googleId != null && adEntry.facebookId != null)
                                    if (adEntry.adName.equalsIgnoreCase("Banner_HomeActivity")) {
                                        googleId = adEntry.googleId;
                                        fbId = adEntry.facebookId;

                                        if (adEntry.adType != null && !adEntry.adType.equalsIgnoreCase(""))
                                            try {
                                                type = Integer.parseInt(adEntry.adType);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        break;
                                    }
                            }
                        }
                        Log.e("DiscountCalculator", "LoadInterAD: googleID " + googleId);
                        Log.e("DiscountCalculator", "LoadInterAD: fbID " + fbId);
                        // Type codes: 0 runs NoOpRunnable on the UI thread, 1 loads AdMob only, 2
                        // Facebook only, 3 AdMob then Facebook on failure, and 4 Facebook then
                        // AdMob. Any other value loads nothing.
                        if (type == 0) {
                            runOnUiThread(new NoOpRunnable(DiscountCalculator.this));
                        } else {
                            switch (type) {
                                case 4:
                                    // With the fallback flag true, a failed Facebook load tries
                                    // AdMob once, and that AdMob call passes false so no further
                                    // fallback follows.
                                    loadFacebookBanner(DiscountCalculator.this, fbId, googleId, true);
                                    break;
                                case 3:
                                    // Type 3 mirrors type 4: AdMob first, then one Facebook
                                    // attempt on failure.
                                    loadAdMobBanner(DiscountCalculator.this, googleId, fbId, true);
                                    break;
                                case 2:
                                    loadFacebookBanner(DiscountCalculator.this, fbId, googleId, false);
                                    break;
                                case 1:
                                    loadAdMobBanner(DiscountCalculator.this, googleId, fbId, false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                };
                // register the completion listener scoped to this activity
                TaskImpl taskImpl = (TaskImpl) fetchTask;
                // The main-thread executor makes the handler's view and preference work run on the
                // main thread.
                Executor executor = TaskExecutors.MAIN_THREAD;
                Preconditions.checkNotNull(executor);
                CompleteListenerEntry listenerEntry = new CompleteListenerEntry<>(executor, completeListener);
                taskImpl.listenerQueue.add(listenerEntry);
                TaskImpl.ActivityListeners.get(DiscountCalculator.this).add(listenerEntry);
                // If the task had already finished before the listener was queued, this delivers
                // the result now instead of never.
                taskImpl.flushIfComplete();
            }
        }, 0);
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Logs the pending intent for update type 0 and whether one exists for type 1 with default
        // options.
        Log.e("DiscountCalculator", "onSuccess: " + appUpdateInfo.getPendingIntent(0));
        Log.e("DiscountCalculator", "onSuccess: " + (appUpdateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(1)) != null));
        // Cast to the implementation to read updateAvailability, installStatus and
        // availableVersionCode directly.
        AppUpdateInfoImpl appUpdateInfo1 = (AppUpdateInfoImpl) appUpdateInfo;
        int availability = appUpdateInfo1.updateAvailability;
        // 3: an update is already in progress
        if (availability != 3) {
            // 11: the update has been downloaded
            if (appUpdateInfo1.installStatus == 11) {
                // Duration -2 is Snackbar's indefinite length, so the restart prompt stays until
                // acted on.
                Snackbar mSnackBar = Snackbar.make(findViewById(R.id.main_layout), "An update has just been downloaded.", -2);
                View.OnClickListener listener = new InAppUpdateListener(DiscountCalculator.this);
                String actionText = "RESTART";
                TextView tv = ((SnackbarContentLayout) mSnackBar.view.getChildAt(0)).getActionView();
                // The action text is a fixed non-empty string, so the branch that shows the
                // RESTART button with InAppUpdateListener is the one taken.
                if (TextUtils.isEmpty(actionText)) {
                    tv.setVisibility(View.GONE);
                    tv.setOnClickListener(null);
                    mSnackBar.hasAction = false;
                } else {
                    mSnackBar.hasAction = true;
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(actionText);
                    tv.setOnClickListener(new ActionClickListener(mSnackBar, listener));
                }
                int mSnackbarActionTextColor = getResources().getColor(R.color.snackbarActionColor);
                TextView actionView = ((SnackbarContentLayout) mSnackBar.view.getChildAt(0)).getActionView();
                actionView.setTextColor(mSnackbarActionTextColor);
                // Queues the snackbar with SnackbarManager using its duration and callback.
                SnackbarManager.getInstance().show(mSnackBar.getDuration(), mSnackBar.managerCallback);
                return;
            }
            // 2: an update is available
            if (availability != 2) {
                return;
            }
            Log.e("DiscountCalculator", "onSuccess: versioncode++" + compulsoryVersion);
            int versioncode = prefs.getInt("compulsory_version", 2);
            Log.e("DiscountCalculator", "onSuccess: version++" + versioncode);
            try {
                // The update starts directly when the offered version code is at or below either
                // the fetched compulsoryVersion or the stored one. The stored value covers a start
                // where this runs before the fetch completes. Otherwise the optional dialog is
                // shown. Example: with compulsoryVersion 5, version 4 starts the update and version
                // 6 shows the dialog.
                if (appUpdateInfo1.availableVersionCode <= compulsoryVersion || appUpdateInfo1.availableVersionCode <= versioncode) {
                    startUpdate(appUpdateInfo, 1);
                    return;
                }
                // The optional dialog lets the user start the update or dismiss it.
                showUpdateDialog(DiscountCalculator.this, appUpdateInfo);
                return;
            } catch (Exception e) {
                // An exception here falls through to startUpdate below, so the update is started
                // anyway.
                e.printStackTrace();
            }
        }
        // Reached when availability is 3 or when the version comparison threw; both start the
        // update flow directly.
        startUpdate(appUpdateInfo, 1);
    }

    @Override
    public void onComplete(com.google.android.play.core.tasks.Task<AppUpdateInfo> task) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    /**
     * Stores the float as text, so 25f becomes "25.0" in preferences, in the field and in the
     * label "DISCOUNT -25.0%"; setting the field text also fires the shared InputTextWatcher.
     */
    public void saveDiscountValue(float discount) {
        prefsEditor.putString("discount_value", String.valueOf(discount));
        prefsEditor.apply();
        prefsEditor.commit();
        percentOffInput.setText(String.valueOf(discount));
        discountLabel.setText("DISCOUNT -" + String.valueOf(discount) + "%");
    }

    /**
     * Builds a new non-cancelable dialog on each call and keeps it in updateDialog; back is
     * handled by BackKeyListener, cancel by DismissDelayedListener and update by
     * ReviewClickListener with the given info.
     */
    public void showUpdateDialog(final Context context, final AppUpdateInfo appUpdateInfo) {
        updateDialog = new Dialog(context, R.style.ThemeWithCorners);
        updateDialog.setContentView(R.layout.updateapp_dialog);
        updateDialog.setCancelable(false);
        updateDialog.setOnKeyListener(new BackKeyListener(this));
        Button btncancel = updateDialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new DismissDelayedListener(this));
        Button btnupdate = updateDialog.findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new ReviewClickListener(this, appUpdateInfo));
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing() && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * Same as saveDiscountValue for tax: 8.5f is stored and shown as "8.5", with the label "TAX
     * +8.5%".
     */
    public void saveTaxValue(float taxValue) {

        prefsEditor.putString("tax_value", String.valueOf(taxValue));
        prefsEditor.apply();
        prefsEditor.commit();
        taxInput.setText(String.valueOf(taxValue));
        taxLabel.setText("TAX +" + String.valueOf(taxValue) + "%");

    }

    /**
     * Requests a Facebook banner of height 50 with fbId; on load it replaces whatever the ad
     * layout holds, and on error it tries AdMob only when isRequestAdmob is true.
     */
    public void loadFacebookBanner(Context context, final String fbId, final String googleId, final boolean isRequestAdmob) {
        System.out.println("request fb banner++");
        final AdView adView = new AdView(context, fbId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (isRequestAdmob) {
                    // Passes false so a failure of this AdMob attempt does not come back to
                    // Facebook.
                    loadAdMobBanner(DiscountCalculator.this, googleId, fbId, false);
                }
                System.out.println("fb banner+" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLayout.removeAllViews();
                adLayout.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }


    /**
     * The second parameter is given to startUpdateFlowForResult as the update type, and 1234 is
     * the request code the activity result will carry; the call runs on a new background thread
     * and a SendIntentException is only logged.
     */
    public final void startUpdate(final AppUpdateInfo finalAppUpdateInfo, final int REQUEST_CODE) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((AppUpdateManagerImpl) appUpdateManager).startUpdateFlowForResult(finalAppUpdateInfo, REQUEST_CODE, DiscountCalculator.this, 1234);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Back never leaves directly; it always opens the exit dialog.
     */
    @Override
    public void onBackPressed() {

        showExitDialog();

    }

    /**
     * The toolbar home button behaves like back and opens the exit dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Non-cancelable dialog: cancel only dismisses it, and exit sends the user to the home screen
     * and finishes this activity.
     */
    public void showExitDialog() {

        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.exit_dailog);
        Button btnExit = dialog.findViewById(R.id.btnExit);
        Button btnCancel = dialog.findViewById(R.id.btnCancle);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                // Dismiss is tried only while the activity is not finishing, and any exception
                // from it is logged before finish runs.
                if (!isFinishing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                finish();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Called on every resume, so the update check and its callbacks repeat each time the screen
     * returns to the front.
     */
    @Override
    public void onResume() {
        // This activity is passed as the callback for all three interfaces it implements, on every
        // resume. Of those, only onSuccess does any work.
        super.onResume();
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo();
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo().addOnSuccessListener(this);
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo().addOnCompleteListener(this);
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo().addOnFailureListener(this);
    }

    /**
     * Resets the price and all result views but leaves tax, discount and the additional discount
     * as they are, so the next price reuses them.
     */
    public void clearInputs() {
        originalPriceView.setText(null);
        priceInput.setText("");

        youPaidResult.setText("0");
        youSaveResult.setText(null);
        taxResult.setText(null);
        percentOffResult.setText(null);
    }

    /**
     * Computes nothing for an empty price or one containing a pending operator; otherwise it fills
     * all result views and also saves the tax as SALES_TAX.
     */
    public void calculate() {

        String action = priceInput.getText().toString();
        if (!action.equals("")) {
            // only calculate when the price contains no pending operator
            int arrsize = operators.length;
            // Scans the operators from last to first; finding one ends the loop and the method
            // without calculating, and only when the index drops below 0, with none found, does
            // the calculation run and return.
            do {
                arrsize--;
                if (arrsize < 0) {
                    String taxStr = taxInput.getText().toString();
                    // An empty tax or discount field counts as 0, so a price alone gives paid
                    // equal to price.
                    if (taxStr == null || taxStr.equals("")) {
                        taxStr = "0";
                    }
                    String discountStr = percentOffInput.getText().toString();
                    if (discountStr == null || discountStr.equals(""))
                        discountStr = "0";
                    try {
                        // Any parse failure here jumps to the empty catch below, so the result
                        // views keep their previous text.
                        double price = NumberUtils.parse(priceInput.getText().toString());
                        double taxPercent = Double.valueOf(taxStr);
                        double discount = Double.valueOf(discountStr);
                        double additionalDiscount = NumberUtils.parse(additionalDiscountInput.getText().toString());
                        // Discounts above 100 are capped, so 150% gives 100% and a paid amount of
                        // 0.
                        if (discount > 100) {
                            discount = 100;
                        }
                        if (additionalDiscount > 100) {
                            additionalDiscount = 100;
                        }
                        double discountApplied = (discount / 100.0);
                        // Example with price 100, tax 15 and discount 30: subtotal is 70, subtotal
                        // with tax 80.5, savings 100 × 0.3 × 1.15 = 34.5, and the crossed-out
                        // original 115.
                        double subtotal = price * (1 - discountApplied);
                        double subtotalPlusTax = (1 + (taxPercent / 100.0)) * subtotal;
                        double youSave = price * discountApplied * (1 + (taxPercent / 100.0));
                        if (additionalDiscount > 0) {
                            // With an extra 10% on the same numbers: paid becomes 0.9 × 70 × 1.15
                            // = 72.45 and savings 115 − 72.45 = 42.55; the extra percent is echoed
                            // as typed.
                            subtotalPlusTax = (1 + ((-additionalDiscount / 100.0))) * subtotal * (1 + (taxPercent / 100.0));
                            youSave = price * (1 + (taxPercent / 100.0)) - subtotalPlusTax;
                            additionalOffResult.setText("- " + additionalDiscountInput.getText().toString() + "%");
                        } else {
                            additionalOffResult.setText(null);
                        }
                        originalPriceView.setText(NumberUtils.format(price * (1 + (taxPercent / 100.0))));
                        youPaidResult.setText(NumberUtils.format(subtotalPlusTax));
                        youSaveResult.setText(getResources().getString(R.string.savings) + " " + NumberUtils.format(youSave));
                        taxResult.setText("+ " + taxStr + "% incl.");
                        percentOffResult.setText("- " + percentOffInput.getText().toString() + "%");
                        // Markup mode overwrites the discount-mode results; with the same numbers
                        // subtotal is 130 and paid 149.5, and an extra 10% gives 1.1 × 130 × 1.15
                        // = 164.45 with savings shown as "-49.45". The crossed-out original stays
                        // at 115.
                        if (!discountFirst) {
                            subtotal = price * (1 + (discountApplied));
                            subtotalPlusTax = (1 + (taxPercent / 100.0)) * subtotal;
                            if (additionalDiscount > 0) {
                                subtotalPlusTax = (1 + ((additionalDiscount / 100.0))) * subtotal * (1 + (taxPercent / 100.0));
                                youSave = subtotalPlusTax - price * (1 + (taxPercent / 100.0));
                                additionalOffResult.setText("+" + additionalDiscountInput.getText().toString() + "%");
                            } else {
                                additionalOffResult.setText(null);
                            }
                            youPaidResult.setText(NumberUtils.format(subtotalPlusTax));
                            youSaveResult.setText(getResources().getString(R.string.savings) + " -" + NumberUtils.format(youSave));
                            taxResult.setText(getResources().getString(R.string.tax) + "+ " + taxStr + "% incl.");
                            percentOffResult.setText("+" + percentOffInput.getText().toString() + "%");
                        }
                        // Saves the tax string into the "scentific_calculator" preferences on each
                        // successful calculation, apart from the tax_value key written by
                        // saveTaxValue.
                        SharedPreferences pref = getSharedPreferences("scentific_calculator", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putString("SALES_TAX", taxStr);
                        edit.commit();
                    } catch (Exception e) {

                    }
                    return;
                }
            } while (action.indexOf(operators[arrsize]) < 0);
        }
    }

    /**
     * A missing active network counts as not connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The dialog cannot be cancelled and consumes back, which opens the exit dialog. After OK
     * it waits 5 seconds. If online and no ad data has arrived, it starts the fetch; if still
     * offline, it shows itself again.
     */
    public final void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.no_internet_dialog);
        dialog.setCancelable(false);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed();
                }
                // Back is consumed; other keys reach the dialog and its button.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; after a 5 second wait a new check runs, and while still
                // offline it shows a fresh dialog, repeating the cycle.
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasConnection(DiscountCalculator.this)) {
                            if (!adDataReceived) {
                                initRemoteConfig();
                            }
                        } else {
                            showNoInternetDialog();
                        }
                    }
                }, 5 * 1000);
            }
        });
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Requests a standard AdMob banner with googleId; on load it replaces the ad layout's content,
     * and on failure it tries Facebook only when isRequestFb is true.
     */
    public void loadAdMobBanner(Context context, final String googleId, final String fbId, final boolean isRequestFb) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(googleId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                adLayout.removeAllViews();
                adLayout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (isRequestFb) {
                    // Passes false so a failed Facebook attempt does not return to AdMob; type 3
                    // tries each network at most once.
                    loadFacebookBanner(DiscountCalculator.this, fbId, googleId, false);
                }
            }
        });

    }
}
