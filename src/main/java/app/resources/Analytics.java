package app.resources;

/** Static helpers the screens share: sizes and times, Gson, QR codes, file copy, contacts, events. */
public final class Analytics {
}
