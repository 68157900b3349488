/*
 * Old-phone side of the send/receive progress screen: it builds a FileSender as its presenter,
 * relabels the inherited title and tip text, and turns the finished-transfer callback into opening
 * the membership page.
 */
package common;

import app.resources.FileSender;
import app.resources.SendReceiveProgressPage;
import app.resources.SplashView;

/**
 * Old-phone page of the send/receive screen: its presenter is the FileSender. When the new phone
 * asks this phone to pay, the membership page opens here.
 */
public class SendPresenter extends SendReceiveProgressPage {

    public SendPresenter(SplashView view) {
        super(view);
    }

    @Override
    public FileSender createPresenter() {
        return new FileSender(this);
    }

    /** The new phone chose "pay on the old phone". */
    @Override
    public void onTransferFinished() {
        openBuyMember(false);
    }

    @Override
    public void onInitViews() {
        // The inherited setup runs first, and the two texts set after it are the ones left
        // showing.
        super.onInitViews();
        setPageTitle("我是旧手机");
        tipText.setText("正在发送数据");
    }
}
