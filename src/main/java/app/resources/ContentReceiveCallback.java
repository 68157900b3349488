package app.resources;

public interface ContentReceiveCallback {

    /**
     * The result may be null, but the payload passed in never is.
     */
    @MayBeNull
    ContentPayload onReceiveContent(@NeverNull ContentPayload payload);
}
