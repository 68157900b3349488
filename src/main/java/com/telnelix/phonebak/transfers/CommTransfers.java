package com.telnelix.phonebak.transfers;

import com.telnelix.phonebak.socket.TcpClient;

import app.resources.AppState;
import app.resources.Connection;
import app.resources.ConnectionHolder;

/**
 * A command channel announces itself and hands the client on as AppState's link. It does not
 * register itself as the client's listener, so the empty callbacks below are not wired by this class.
 */
public class CommTransfers extends BaseTransfers {
    public CommTransfers(TcpClient client) {
        super(client);
        // The first frame tells the peer this connection is a command channel:
        // {COMM_INST_CONNECT_TYPE, CONNECT_TYPE_COMM}.
        client.send(new byte[]{COMM_INST_CONNECT_TYPE, CONNECT_TYPE_COMM});
        // The same link is AppState's, which WaitSendActivity reads.
        AppState.setLink(new ConnectionHolder(new Connection(client)));
    }

    @Override
    public void onReceiveData(TcpClient client, byte[] bytes) {

    }

    @Override
    public void onError(TcpClient client, Exception e) {

    }

    @Override
    public void onClose(TcpClient client) {

    }
}
