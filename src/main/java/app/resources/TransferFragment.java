/*
 * Wires the transfer tab's three buttons. The old-phone and new-phone buttons ask MainActivity for
 * permissions with their own request code, and the code that comes back through handleMessage
 * picks the screen to open. The other-phone button needs no permission and opens its screen
 * directly. The header is refreshed with false each time the view is built and each time the tab
 * becomes visible.
 */
package app.resources;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.MainActivity;
import com.telnelix.phonebak.activity.OtherPhoneActivity;
import com.telnelix.phonebak.activity.newPhone.RadarConnectActivity;
import com.telnelix.phonebak.activity.oldPhone.OldSelectSendActivity;

/**
 * The transfer tab (fragment/MainFragment is the older one): old phone, new phone, other phone.
 * The old-phone and new-phone screens open once MainActivity has the permissions: it sends the
 * code back as a message, which reaches handleMessage. The other-phone screen opens at once.
 */
public class TransferFragment extends TabFragment implements View.OnClickListener {
    /**
     * Request codes passed to requestAllPermissions and matched in handleMessage; they must differ
     * from each other and from any other code that handler receives.
     */
    private static final int OLD_PHONE = 467, NEW_PHONE = 674;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view rebuilds, but the click listeners are set again
        // each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        findView(R.id.Fragment_Main_Btn_Old_Phone).setOnClickListener(this);
        findView(R.id.Fragment_Main_Btn_New_Phone).setOnClickListener(this);
        findView(R.id.Fragment_Main_Btn_Other_Phone).setOnClickListener(this);
        updateHeader(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        updateHeader(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Fragment_Main_Btn_Old_Phone) {
            ((MainActivity) getActivity()).requestAllPermissions(OLD_PHONE, 0);
        } else if (view.getId() == R.id.Fragment_Main_Btn_New_Phone) {
            ((MainActivity) getActivity()).requestAllPermissions(NEW_PHONE, 0);
        } else if (view.getId() == R.id.Fragment_Main_Btn_Other_Phone) {
            startActivity(new Intent(getActivity(), OtherPhoneActivity.class));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        if (msg.what == OLD_PHONE) {
            startActivity(new Intent(getActivity(), OldSelectSendActivity.class));
        } else if (msg.what == NEW_PHONE) {
            startActivity(new Intent(getActivity(), RadarConnectActivity.class));
        }
    }
}
