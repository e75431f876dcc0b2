/*
 * RecyclerView adapter for a list of AppsResponse.AppInfo entries. Each row is inflated from
 * list_ourapps and shows the app name and a logo that Glide loads from its URL. Each bind attaches
 * a MarketLinkListener that holds this adapter and the row position; on click it opens the store
 * entry for that row's packageName. items and activity are public because that listener reads
 * them.
 */
package app.ui.exit;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import chat.translatchat.hinditoenglish.R;

import app.ads.AppsResponse;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The initializer is replaced in the constructor by the caller's list reference, so later
     * changes to that list show up here.
     */
    public List<AppsResponse.AppInfo> items = new ArrayList<>();
    public Activity activity;

    public AppListAdapter(Activity activity, List<AppsResponse.AppInfo> objects) {
        this.activity = activity;
        this.items = objects;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;

        viewHolder.appName.setText(this.items.get(position).appName);
        // Selecting the TextView lets a marquee ellipsize set in the layout scroll a long name.
        viewHolder.appName.setSelected(true);
        String icon_url = this.items.get(position).appLogo;
        // The URL is logged on every bind; an empty string is logged when the URL is null.
        Log.e("msg", "" + icon_url);
        Glide.with(activity).load(icon_url).into(viewHolder.icon);

        // A new listener is made on each bind and captures that position; it reads items only when
        // clicked.
        viewHolder.clickArea.setOnClickListener(new MarketLinkListener(this, position));
    }


    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout clickArea;
        public TextView appName;
        public ImageView icon;

        public AppViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.ivAppIcon);
            appName = view.findViewById(R.id.tvAppName);
            clickArea = view.findViewById(R.id.click);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.list_ourapps, parent, false);

        return new AppViewHolder(itemView);
    }


}
