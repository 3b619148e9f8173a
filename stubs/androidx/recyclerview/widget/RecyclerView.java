/* Stand-in for the support list view: a vertical LinearLayout with one row per adapter item. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) addView(adapter.getView(i, this));
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View getView(int position, ViewGroup parent);
    }
}
