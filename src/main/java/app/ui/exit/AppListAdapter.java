package app.ui.exit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.translatchat.hinditoenglish.R;

import app.ads.AppsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists AppsResponse.AppInfo rows. The list passed in is kept by reference, not copied, so changes
 * to it show up here.
 */
public class AppListAdapter extends RecyclerView.e_2 {

    public List<AppsResponse.AppInfo> items = new ArrayList<>();
    public Activity activity;

    @SuppressLint("WrongConstant")
    public AppListAdapter(Activity context1, List<AppsResponse.AppInfo> objects) {
        this.activity = context1;
        this.items = objects;
        LayoutInflater inflater = (LayoutInflater) context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SparseBooleanArray(objects.size());
    }

    /**
     * Row count; the items list must be non-null.
     */
    public int a() {
        return this.items.size();
    }

    /**
     * Binds the name, icon and click target for one row. position indexes items directly.
     */
    public void d(RecyclerView.a0 holder, int position) {
        AppViewHolder temp = (AppViewHolder) holder;

        temp.appName.setText(this.items.get(position).appName);
        // Selecting the view is what lets a marquee ellipsize scroll, if the layout uses one.
        temp.appName.setSelected(true);
        String icon_url = this.items.get(position).appLogo;
        Log.e("msg", "" + icon_url);
        Activity activity = this.activity;
        // Image loading needs an attached activity. A null one fails fast with this message.
        Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        e.c.a.i_2 temp_g = e.c.a.b_2.b(activity).h.b(activity);
        Objects.requireNonNull(temp_g);
        new e.c.a.h_2<>(temp_g.b_4, temp_g, Drawable.class, temp_g.c).x(icon_url).w(temp.icon);

        // A new listener is made on each bind and replaces the old one on a recycled row, so
        // clicks use this row's position.
        temp.clickArea.setOnClickListener(new MarketLinkListener(this, position));
    }


    public class AppViewHolder extends RecyclerView.a0 {
        public RelativeLayout clickArea;
        public TextView appName;
        public ImageView icon;

        public AppViewHolder(View view) {
            super(view);

            e();
            icon = (ImageView) view.findViewById(R.id.ivAppIcon);
            appName = (TextView) view.findViewById(R.id.tvAppName);
            clickArea = (RelativeLayout) view.findViewById(R.id.click);
        }
    }

    /**
     * The stable id is the position itself, so ids shift when items are inserted or removed.
     */
    public long b(int position) {
        return (long) position;
    }

    public RecyclerView.a0 e(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewItem2 = LayoutInflater.from(activity).inflate(R.layout.list_ourapps, parent, false);

        return new AppViewHolder(viewItem2);
    }


}
