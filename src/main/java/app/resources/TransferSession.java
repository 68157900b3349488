/*
 * Keeps one waiting dialog for the old phone and uses pauseSent to tell the calls to
 * onTransferPaused apart. The first call is this phone's own pause, and every later one comes from
 * the new phone. The dialog is built with the host's activity, so the activity must exist when the
 * session is created.
 */
package app.resources;

/**
 * The old phone's side of a transfer (FileSender): its waiting dialog and the pause at the end of
 * the free part.
 */
public class TransferSession extends SendReceivePresenter {
    private final LoadingDialog dialog;
    private boolean pauseSent = false;

    public TransferSession(HostActivity host) {
        super(host);
        dialog = new LoadingDialog(getActivity(), "等待新手机付费");
    }

    /** The dialog shown while the new phone chooses how to go on; dismiss() is safe from any thread. */
    public LoadingDialog getDialog() {
        return dialog;
    }

    /**
     * The first pause (the free part is sent) tells the new phone (0xA5), which offers the pay
     * choices, and this phone waits. Later, 0xA5 from the new phone asks this phone to pay:
     * the page's pay choice (message 134).
     */
    public void onTransferPaused() {
        if (!pauseSent) {
            pauseSent = true;
            // -91 is the signed byte form of 0xA5, sent on the shared control link rather than on
            // a file connection.
            AppState.controlLink.getConnection().send(new byte[]{-91});
            getActivity().runOnUiThread(dialog::show);
        } else {
            getActivity().runOnUiThread(dialog::dismiss);
            // pauseSent is never reset, so every call after the first takes this branch.
            getHandler().sendEmptyMessage(134);
        }
    }

    /** The new phone is ready to go on (0xAC): FileSender answers with its own level. */
    public void onPeerReady() {
    }

    /** After a purchase on this phone: the transfer goes on with this phone's level. */
    @Override
    public void grantReward() {
        onPeerReady();
    }

    /** Same as stop: the loops end. */
    public void onInit() {
        stop();
    }
}
