/*
 * Lays out category tiles, each showing a name and a picture loaded by Picasso, and turns a tap
 * into navigation. The click handler reads the tapped entry's type: 2 opens the category product
 * screen, 1 follows the entry's jump URL, and any other value does nothing. A URL is routed by its
 * text. One containing Activity is started by class name, with its query string turned into
 * extras. One containing pages goes to ShareUtils, and any other URL opens in WebActivity.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.CategoryProductActivity;
import com.obmero.activity.WebActivity;
import com.obmero.bean.index.RestIndexShowCategoryVO;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatrgoryPicAdapter extends DelegateAdapter.Adapter<CatrgoryPicAdapter.MyViewHolder> {
    public Context context;
    private LayoutHelper helper;
    private List<RestIndexShowCategoryVO> data;

    public CatrgoryPicAdapter(Context context, LayoutHelper helper, List<RestIndexShowCategoryVO> data) {
        this.context = context;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_category_pic_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv.setText(data.get(position).getName());
        Picasso.with(context).load(data.get(position).getPicUrl()).into(holder.iv);
        // A new listener is set on each bind and replaces the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at tap time from the list entry at the bound position.
                int type = data.get(position).getType();
                if (type == 2) {// 1跳转url,2跳转到类目
                    Intent intent = new Intent(context, CategoryProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("categoryId", data.get(position).getId());
                    bundle.putString("categoryName", data.get(position).getName());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (type == 1) {
                    // When StringUtils.isNotNull rejects the jump URL, the tap does nothing.
                    if (StringUtils.isNotNull(data.get(position).getJumpUrl())) {
                        String url = data.get(position).getJumpUrl();
                        if (url.contains("Activity")) {
                            List<String> keyList = new ArrayList<>();
                            List<String> valueList = new ArrayList<>();
                            HashMap<String, Integer> map = new HashMap<>();
                            // Splits at the first question mark. For example,
                            // com.obmero.activity.XActivity?id=5&tag=new gives the class name
                            // before it and the pairs id=5 and tag=new after it.
                            if (url.contains("?")) {
                                String activityUrl = url.substring(0, url.indexOf("?"));
                                String[] params = url.substring(url.indexOf("?") + 1, url.length()).split("&");
                                for (int i = 0; i < params.length; i++) {
                                    // Pieces without an equals sign are skipped. The key ends at
                                    // the first equals sign, so x=a=b gives key x and value a=b.
                                    if (!params[i].contains("=")) continue;
                                    keyList.add(params[i].substring(0, params[i].indexOf("=")));
                                    valueList.add(params[i].substring(params[i].indexOf("=") + 1, params[i].length()));
                                }
                                url = activityUrl;
                            }
                            try {
                                // The text before the question mark must be a fully qualified
                                // class name. If no such class exists, the error is only printed
                                // and nothing opens.
                                Class<?> toClass = Class.forName(url);
                                Intent intent = new Intent(context, toClass);
                                if (keyList.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    for (int i = 0; i < keyList.size(); i++) {
                                        try {
                                            // Each value becomes an int when it parses as one and
                                            // a string otherwise. So id=5 is stored as the int 5,
                                            // while tag=new and an empty value are stored as
                                            // strings.
                                            bundle.putInt(keyList.get(i), Integer.parseInt(valueList.get(i)));
                                        } catch (Exception e) {
                                            bundle.putString(keyList.get(i), valueList.get(i));
                                        }
                                    }
                                    intent.putExtras(bundle);
                                }
                                context.startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (url.contains("pages")) {
                            // A URL containing both Activity and pages takes the Activity route,
                            // because that check comes first.
                            ShareUtils.shareConfig(context);
                            ShareUtils.jumpXcx(url);
                        } else {
                            // Any other URL opens in WebActivity under the url key.
                            Intent intent = new Intent(context, WebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_home_category_tv);
            iv = itemView.findViewById(R.id.item_home_category_iv);
        }
    }
}
