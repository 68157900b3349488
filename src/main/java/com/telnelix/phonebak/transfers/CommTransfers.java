package com.telnelix.phonebak.transfers;

import com.telnelix.phonebak.socket.TcpClient;

/**
 * A command channel only announces itself. It does not register as the client's listener, so the
 * empty callbacks below are not wired by this class.
 */
public class CommTransfers extends BaseTransfers {
    public CommTransfers(TcpClient client) {
        super(client);
        // The first frame tells the peer this connection is a command channel:
        // {COMM_INST_CONNECT_TYPE, CONNECT_TYPE_COMM}.
        client.send(new byte[]{COMM_INST_CONNECT_TYPE, CONNECT_TYPE_COMM});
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
