package app.ui.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.RandomHelper;

/**
 * Holds the position given at bind time. When clicked, items must still contain that index.
 */
public class MarketLinkListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public MarketLinkListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StringBuilder builder = RandomHelper.newBuilder("market://details?id=");
        builder.append(adapter.items.get(position).packageName);
        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        try {
            adapter.activity.startActivity(implicitIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }


    }
}
