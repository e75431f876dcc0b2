/*
 * Feeds an InfiniteBannerView a fixed set of house-ad pictures. It builds one stretched ImageView
 * per page, and a tap on any page goes to GameLinkClickListener.
 */
package app.ui.exit;

import android.view.View;
import android.widget.ImageView;

import chat.translatchat.hinditoenglish.R;

import com.github.infinitebanner.AbsBannerAdapter;
import com.github.infinitebanner.InfiniteBannerView;

import app.ads.GameLinkClickListener;

/**
 * The house-ad banner's adapter: five pictures, the five dots of the page indicator, each opening
 * the game link.
 */
public class HouseAdBannerAdapter extends AbsBannerAdapter {
    public static final int[] pages = {R.drawable.qureka_inter1, R.drawable.qureka_inter2,
            R.drawable.qureka_inter3, R.drawable.qureka_inter4, R.drawable.qureka_inter5};

    @Override
    public int getCount() {
        // The page count follows pages, so adding a drawable there adds a page.
        return pages.length;
    }

    @Override
    public View makeView(InfiniteBannerView parent, int position) {
        ImageView page = new ImageView(parent.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        // position comes from the banner view and must stay below getCount.
        page.setImageResource(pages[position]);
        page.setOnClickListener(new GameLinkClickListener(parent.getContext()));
        return page;
    }
}
