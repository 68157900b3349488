/*
 * Adds nothing to ConnectionHolder; the constructor only hands the connection over.
 */
package app.resources;

/** The new phone's control link once the old phone's files are announced (0xA2 answered by 0xA3). */
public class TransferClient extends ConnectionHolder {
    public TransferClient(Connection connection) {
        super(connection);
    }
}
