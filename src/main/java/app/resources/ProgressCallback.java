package app.resources;

/** What the send/receive page implements for its presenter: it is the {@link HostActivity} of both FileSender and DataReceiver. */
public interface ProgressCallback extends TaskHost {
}
