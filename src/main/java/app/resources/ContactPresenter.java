/*
 * Fills the contact page once, when the view hooks run, from the version info that CoreApplication
 * holds. The service hours are whole hours padded to two digits, so a start of 9 and an end of 18
 * show as 09:00-18:00. The listeners capture the same info object that was read here.
 */
package app.resources;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;

import java.util.Locale;

/**
 * The contact page: customer service's WeChat id (tap copies it), phone (tap dials it), QR image and
 * service hours, all from the version info.
 */
public class ContactPresenter extends BaseActivityPresenter<BasePresenter<?>, SplashView> {
    public ContactPresenter(SplashView view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // Needs the shared top bar in the layout; without it the title and back button are
        // skipped.
        setPageTitle("联系客服");
        setOnBackClickListener(v -> finishPage());
        VersionInfo info = CoreApplication.getVersionInfo();
        TextView wx = findView(R.id.Activity_Contact_Txt_Wx);
        wx.setText(String.format("客服微信：%s", info.getContactWx()));
        wx.setOnClickListener(v -> copyWx(info.getContactWx()));
        TextView phone = findView(R.id.Activity_Contact_Txt_Phone);
        phone.setText(String.format("客服电话：%s", info.getContactPhone()));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        phone.setOnClickListener(v -> getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getContactPhone()))));
        ((TextView) findView(R.id.Activity_Contact_Txt_Time)).setText(String.format(Locale.getDefault(),
                "服务时间：%02d:00-%02d:00", info.getContactStartTime(), info.getContactEndTime()));
        // The QR image is fetched from its URL by DisplayUtils' loader into the code view.
        DisplayUtils.getLoader(getContext()).load(info.getContactImgUrl()).into((ImageView) findView(R.id.Activity_Contact_Img_Code));
    }

    private void copyWx(String wx) {
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held.
        manager.setText(wx);
        getCallback().showToast("已复制");
    }
}
