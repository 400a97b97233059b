/*
 * Feeds a ViewPager with image pages loaded by Picasso from the given URL array, repeating the
 * images without end. Each page inflates a fresh layout, loads the URL at position modulo the
 * array length, adds itself to the container, and is removed again in destroyItem.
 */
package com.obmero.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmero.R;
import com.squareup.picasso.Picasso;

public class ProductImageAdapter extends PagerAdapter {

    private Context context;
    private Bitmap bm;

    public ProductImageAdapter(Context context, String[] split) {
        this.context = context;
        this.split = split;
    }

    private String[] split;

    @Override
    public int getCount() {
        // A count this large lets the user keep swiping, and instantiateItem wraps the pages
        // around the array.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View view = View.inflate(context, R.layout.item_goods_image, null);
        // With three URLs, position 7 loads split[1]; the array must hold at least one URL for the
        // modulo to work.
        ImageView iv = view.findViewById(R.id.item_goods_image_iv);
        //3.设置数据
        Picasso.with(context)
                .load(split[position % split.length])
                .into(iv);

        //4.把view添加到container中
        container.addView(view);
        //5.把view返回给框架，适配器
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }


}
