package app.resources;

/** Another name of {@link HostActivity}: the page a DataReceiver works for. */
public interface TaskHost extends HostActivity {
}
