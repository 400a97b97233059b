package com.obmero.score;

import android.content.Intent;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import com.obmero.activity.ScoreActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.util.SharedPreferencesUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@RunWith(ServerTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H13Shot {
    @Test
    public void shot() throws Exception {
        AppHost host = new AppHost();
        SharedPreferencesUtil.saveData(host.app(), "token", ShopServer.shared().store.login("13800138000"));
        BaseApplication.login = true;
        host.start(new Intent(host.app(), ScoreActivity.class));
        host.settle(2000, 4000);
        System.out.println("IMG " + ((ImageView) host.find("image")).getDrawable());
        host.screenshot(new File("/tmp/h13shots/score.png"));
    }
}
