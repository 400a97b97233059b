// Stand-in for com.superluo:textbannerview (ITextBannerItemClickListener), which no registry serves.
package com.superluo.textbannerlibrary;

/** Stand-in for com.superluo:textbannerview's ITextBannerItemClickListener (no registry serves it). */
public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
