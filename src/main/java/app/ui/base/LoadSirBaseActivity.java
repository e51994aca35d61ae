/*
 * Builds each screen as a shared title layout with a subclass layout inside its content frame.
 * That inner layout is wrapped with LoadSir so loading and error pages can replace it.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.BaseActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import common.core.app.http.callback.ErrorCallback;
import common.core.app.http.callback.NetworkErrorCallback;
import net.http.exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 带LoadSir加载状态的Activity基类
 */
public abstract  class LoadSirBaseActivity extends BaseActivity {
    protected View rootView;
    protected LoadService loadService;

    /**
     * Asks the subclass for its layout id and fills the frame with it at full width and height. It
     * then binds views against the whole root and registers the inner view so reload taps reach
     * onReload.
     */
    private void initLoadSir() {
        FrameLayout fl_loaddata = rootView.findViewById(R.id.fl_content);
        int resId = registerActionReceiver();
        View realView = View.inflate(this, resId, null);
        if (null != realView){
            fl_loaddata.addView(realView,new FrameLayout.LayoutParams(-1,-1));
            ButterKnife.bind(this, rootView);
            loadService = LoadSir.getDefault().register(realView,
                    v -> {
                        LoadSirBaseActivity.this.onReload(v);
                    }
            );
        }

    }

    /**
     * 不同错误显示不同的callback
     */
    public void onFailure(Throwable throwable) {
        // Host lookup, connection and timeout failures show the network error page, and API and
        // all other errors show the general error page. Needs loadService, which is set during
        // onCreate.
        if (throwable instanceof UnknownHostException){ //系统找不到指定主机
            loadService.showCallback(NetworkErrorCallback.class);
        }else if (throwable instanceof ConnectException){ //当试图通过一个socket与一个地址和端口建立TCP连接时,如果在分配时间内目的主机没有响应的话,就抛出异
            loadService.showCallback(NetworkErrorCallback.class);
        }else if(throwable instanceof SocketTimeoutException){
            loadService.showCallback(NetworkErrorCallback.class);
        }else if(throwable instanceof ApiException){
            loadService.showCallback(ErrorCallback.class);
        }else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root must exist before initLoadSir, and setContentView runs last so the filled tree
        // is shown.
        rootView = View.inflate(this, R.layout.activity_title, null);
        initLoadSir();
        setContentView(rootView);
    }

    protected  abstract void onReload(View v);

    protected abstract int registerActionReceiver();



}
