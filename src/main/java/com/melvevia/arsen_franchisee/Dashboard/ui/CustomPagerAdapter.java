/*
 * Supplies ViewPager pages, each inflated from pager_item with one SliderList image loaded by
 * Glide. instantiateItem adds the page to the container and returns the page view itself as its
 * key. isViewFromObject and destroyItem rely on that key being the inflated view.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melvevia.arsen_franchisee.Dashboard.dto.SliderList;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.NetworkUtils;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    private ArrayList<SliderList> ImageList;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public CustomPagerAdapter(ArrayList<SliderList> ImageList, Context context) {
        this.ImageList = ImageList;
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires pager_item's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);



        ImageView imageView = itemView.findViewById(R.id.imageView);

        // The URL is the string from NetworkUtils.stringFromJNI() joined by "/" to the image name.
        // For example, "a.jpg" becomes that string followed by "/a.jpg".
        Glide.with(mContext).
                load(NetworkUtils.stringFromJNI() + "/" + ImageList.get(position).getImagename()).into(imageView);


        // A PagerAdapter must add its page to the container itself. destroyItem removes the same
        // view when the page leaves.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
