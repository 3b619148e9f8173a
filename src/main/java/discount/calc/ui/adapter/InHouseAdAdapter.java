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
public class InHouseAdAdapter extends RecyclerView.Adapter<InHouseAdAdapter.ViewHolder> {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.in_house_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InHouseAd ad = ads.get(position);
        holder.appName.setText(ad.appName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * A row: the app's name
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView appName;

        public ViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
