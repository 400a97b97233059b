package com.obmero.view.expandableListView;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-down refresh header: its visible height follows the drag. States: 0 pull, 1 release to
 * refresh, 2 refreshing.
 */
public class YRecycleviewRefreshHeadView extends LinearLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private final TextView content;
    /** Height to pull past to refresh, and the height kept while refreshing. */
    private final int triggerHeight;
    private int status = STATE_NORMAL;

    public YRecycleviewRefreshHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        triggerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(0xFF999999);
        content.setTextSize(13);
        addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    private void setState(int state) {
        status = state;
        content.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "正在刷新...");
    }

    public int getStatus() {
        return status;
    }

    public int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    /**
     * Grows (delta > 0) or shrinks the header by delta pixels while it is pulled.
     */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (status < STATE_REFRESHING)
                setState(getVisibleHeight() > triggerHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }
    }

    /**
     * On release: past the trigger height it starts refreshing and returns true; the header then
     * stays at the trigger height while refreshing, otherwise it closes.
     */
    public boolean releaseAction() {
        boolean refresh = false;
        if (getVisibleHeight() > triggerHeight && status < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        setVisibleHeight(status == STATE_REFRESHING ? Math.min(getVisibleHeight(), triggerHeight) : 0);
        return refresh;
    }

    public void refreshComplete() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
