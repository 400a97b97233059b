/*
 * Serves as a base RecyclerView adapter where a subclass supplies only a layout id per view type
 * and a convert method that fills a row. onCreateViewHolder asks getLayoutId for the layout and
 * builds a VH through VH.get. onBindViewHolder hands convert the holder, the item at that position
 * and the position. VH caches child views by id, so repeated binds of a recycled row look up each
 * view only once.
 */
package com.obmero.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView的快速适配器   提供一个模板,可以继承
 *
 * @param <T> 每一个条目是什么类型,这个泛型就是什么类型
 *
 *            这个类中有三件事：
 *            <p>
 *            1.有构造函数，传数据
 *            2.提供刷新方法,传数据
 *            3.给RecyclerView实现三个方法  -创建viewholder,绑定ViewHolder，返回条目个数
 *            <p>
 *            viewholder的功能：对item布局中空间设置数据（可以抽取一些方法）
 *            <p>
 *            把简单功能提取出来，使怎么返回布局文件id？由抽象方法给值
 */

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        mDatas = datas;
    }

    /**
     * Only swaps the list; it does not call notifyDataSetChanged, so the RecyclerView keeps
     * showing the old rows until it is notified.
     */
    public void refresh(List<T> datas) {
        mDatas = datas;
    }

    /**
     * 用来创建不同的ViewHolder的时候，需要根据item的类型提供不同的布局，真子类提供布局时候，需要提供功能，所以把这个功能抽成抽象方法
     *
     * 一般来说，Item布局需要变化的话，ViewHolder也需要跟着变化
     *
     * 多Type问题解决
     *
     * 如何拿到抽象方法的返回值呢？
     *
     * @param viewType 这个参数从上面的viewType拿到，onCreateViewHolder的参数
     * @return 布局id
     */
    public abstract int getLayoutId(int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);

        return VH.get(parent, layoutId);
    }

    /**
     * 抽取bindViewHolder中可以抽取的部分-cover 覆盖
     *
     * @param vh   创建的条目
     * @param data 给条目绑定的数据
     */
    public abstract void convert(VH vh, T data, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class VH extends RecyclerView.ViewHolder {

        private SparseArray<View> mViews;
        private View mConvertView;

        /**
         * Private, so VH.get is the only way to build one; it keeps the row root for later
         * lookups.
         */
        private VH(View itemView) {
            super(itemView);
            this.mConvertView = itemView;
            //用一个数组缓存所有的View，key就是控件的id
            mViews = new SparseArray<>();
        }

        //创建自己，传ViewGroup
        public static VH get(ViewGroup parent, int layoutId) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false gives the row its layout params without
            // adding it to the parent, which RecyclerView does itself.
            View convertView = inflater.inflate(layoutId, parent, false);
            VH holder = new VH(convertView);

            return holder;
        }

        //2.添加一个获取控件的方法
        public <T extends View> T getView(int id) {
            //2.1从缓存拿
            View view = mViews.get(id);
            // On a miss the view is found once and stored, so later calls for the same id on this
            // row skip findViewById.
            if (view == null) {
                //2.2 如果缓存没有，调用findViewById从item布局中拿
                view = mConvertView.findViewById(id);
                //2.3 调用findViewById之后，把这个View给添加进去
                mViews.put(id, view);//这个id，其实就是控件的id
                // view是在复用的item中，这个id一样指向的控件也一样
            }
            //2.4 返回给控件，调用者使用
            return (T) view;
        }

        //封装一系列方法.核心实在viewholder中
        public void setText(int id, String str) {
            //拿到id对应的控件
            TextView tv = getView(id);
            // Throws ClassCastException if the id belongs to a view that is not a TextView,
            // because getView casts unchecked.
            tv.setText(str);
        }

        public void setImage(int ivId, int resourceId) {
            ImageView iv = getView(ivId);
            iv.setImageResource(resourceId);
        }

        public void setViewVisible(int id, int visibility) {
            View view = getView(id);
            view.setVisibility(visibility);
        }

    }

}
