package discount.calc.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;
import com.dalmera.taxcalculator.discountcalculator.R;

import discount.calc.ui.model.InHouseAd;

import java.util.ArrayList;

/**
 * Rows of the settings dialog's in-house ads: the app's name; a click opens the app, or its store
 * page when it is not installed.
 */
public class InHouseAdAdapter extends RecyclerView.Adapter {
    /**
     * Told of each click after the app or its store page was opened
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * The ads to list
     */
    public final ArrayList<InHouseAd> ads;

    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * The click listener
     */
    public OnItemClickListener listener;

    /**
     * Constructor
     * @param ads The ads to list
     * @param calculator A reference to this Activity
     */
    public InHouseAdAdapter(ArrayList<InHouseAd> ads, DiscountCalculator calculator) {
        this.ads = ads;
        this.calculator = calculator;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_house_ad_item, parent, false);
        InHouseAd ad = ads.get(position);
        ((TextView) row.findViewById(R.id.tv_app_name)).setText(ad.appName);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (DiscountCalculator.isPackageInstalled(calculator, ad.packageName)) {
                    intent = calculator.getPackageManager().getLaunchIntentForPackage(ad.packageName);
                }
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ad.packageName));
                }
                calculator.startActivity(intent);
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        return row;
    }
}
