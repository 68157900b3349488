/*
 * Runs the send/receive page for its host. It keeps the list of active transfer tasks under one
 * lock, the running and finished flags that other threads read, and the control link's callbacks.
 * onStart triggers onConnected once; onConnected is empty here. stop, goHome and onDestroy end the
 * transfer, and onDestroy also closes and clears the shared link and link server in AppState. The
 * pay and reward paths read the account and the member products from CoreApplication, then either
 * tell the other phone to go on or show the page's choices again.
 */
package app.resources;

import android.content.Intent;

import com.cyrilin.core.CoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of the send/receive page (FileSender on the old phone, DataReceiver on the new
 * one): its file connections, the control link's callbacks, and the answers to the page's
 * choices.
 */
public class SendReceivePresenter extends ActivityPresenter<HostActivity> implements Connection.ConnectionListener {

    /** Where the result of a transfer goes: the page ends on OverActivity with it. */
    public interface ResultCallback {
        void onResult(Intent intent);
    }

    public final List<TransferTask> tasks = new ArrayList<>();
    public final Object lock = new Object();
    /**
     * The same object as lock, so code synchronizing on either name excludes the other.
     */
    public final Object taskLock = lock;
    /**
     * Volatile because loops on other threads read it; stop clears it before taking the lock, so
     * those loops end.
     */
    public volatile boolean running = true;
    /**
     * Once set, a later disconnect is not reported as an error.
     */
    public volatile boolean finished = false;
    public String elapsedTime = "";
    public ResultCallback resultCallback;
    private boolean connected = false;

    public SendReceivePresenter(HostActivity host) {
        super(host);
        // By default the result goes to the host's launchOverActivity; callers can replace the
        // callback.
        resultCallback = intent -> value.launchOverActivity(intent);
    }

    public Intent getIntent() {
        return getActivityIntent();
    }

    /** The page's UI handler: toasts, the progress dialog, and messages to the page. */
    public Toaster getHandler() {
        return value.getCallback();
    }

    public void showSpeed(String speed) {
        value.setSpeed(speed);
    }

    public void showProgress(int progress) {
        value.onProgress(progress);
    }

    /** The control link is sent on from the page's start. */
    @Override
    public void onStart() {
        // connected limits onConnected to one call per presenter even if the page starts again;
        // retry calls onConnected directly.
        if (!connected) {
            connected = true;
            onConnected();
        }
    }

    public void onConnected() {
    }

    /** Stops the loops and drops the file connections. */
    public void stop() {
        running = false;
        synchronized (lock) {
            // Cancels from the last task back to the first while holding the lock, so no task is
            // added or removed during the loop, then empties the list.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                tasks.get(i).cancel();
            }
            tasks.clear();
        }
    }

    /** The page leaves: the transfer stops and the link between the phones is closed. */
    @Override
    public void onDestroy() {
        stop();
        if (AppState.controlLink != null) {
            // The listener is dropped before close so the closing link does not call back into a
            // page that is going away; AppState is then cleared so no later page reuses the closed
            // link.
            AppState.controlLink.getConnection().setListener(null);
            AppState.controlLink.getConnection().close();
            AppState.setLink(null);
        }
        if (AppState.linkServer != null) {
            AppState.linkServer.setListener(null);
            AppState.linkServer.stop();
            AppState.setLinkServer(null);
        }
    }

    /** The other phone stopped the transfer: this page goes too. */
    public void onFinish() {
        goHome();
    }

    public void goHome() {
        stop();
        getActivity().finish();
    }

    public void retry() {
        onConnected();
    }

    /**
     * After a purchase or a reward: a member, or a user with a free transfer left (which this uses
     * up), lets the other phone go on past the free part; anyone else is offered the choices again.
     */
    public void grantReward() {
        int level = CoreApplication.getAccount().getMemberLevel();
        // For example, level 0 with 2 free transfers uses one and becomes level 1, so the other
        // phone goes on; level 2 uses none; level 0 with none left shows the choices.
        if (level <= 0 && CoreApplication.getUserData().getUseNum() > 0) {
            CoreApplication.getUserData().addFreeTransfers(-1);
            level = 1;
        }
        if (level > 0) {
            // Two bytes go over the control link, the second being the level; this needs
            // AppState.controlLink to be set.
            AppState.controlLink.getConnection().send(new byte[]{-84, (byte) level});
            getHandler().showProgress("正在继续传输");
        } else {
            // Posted with runOnUiThread, so the choice is shown on the UI thread whatever thread
            // calls grantReward.
            getActivity().runOnUiThread(() -> value.showFreeTransferChoice());
        }
    }

    /** The free-transfer choice: goes on only with a free transfer left, see {@link #grantReward()}. */
    public void startFreeTransfer() {
        grantReward();
    }

    /** Opens the support page (contact details). */
    public void openSupport() {
        getActivity().startActivity(new Intent(getActivity(), com.telnelix.phonebak.activity.ContactActivity.class));
    }

    /** The membership offered on the pay choice: the preselected product, else the first, else none (price 0). */
    public MemberProduct getPayInfo() {
        // For example, products A, B marked Default and C give B; A and C alone give A; an empty
        // list gives a new MemberProduct.
        MemberProduct first = null;
        for (MemberProduct product : CoreApplication.getMemberProducts()) {
            if (first == null) {
                first = product;
            }
            if (product.getExtras().containsKey("Default")) {
                return product;
            }
        }
        return first != null ? first : new MemberProduct();
    }

    @Override
    public void onMessage(Connection connection, byte[] data) {
    }

    @Override
    public void onDisconnect(Connection connection) {
        running = false;
        // The finished flag keeps a normal end from being reported as a lost connection.
        if (!finished) {
            value.onError("连接已断开");
        }
    }

    @Override
    public void onError(Connection connection, Exception error) {
        // An error is handled like a disconnect: the loops stop and, unless finished, the page
        // shows the error.
        onDisconnect(connection);
    }
}
