/*
 * Static helpers that the screens share, most of them without state; the one Gson instance is
 * shared by getGson and the sign-in handlers. getUserMessage and getErrorMessage turn backend
 * answers into the stored user in AppState and the shared preferences, and clearUserInfo undoes
 * both. A code of -1 comes from ApiClient and means there was no answer. formatSizeParts builds on
 * formatSize, and the alias methods only forward their calls.
 */
package app.resources;

/** Static helpers the screens share: sizes and times, Gson, QR codes, file copy, contacts, events. */
public final class Analytics {
    /**
     * One Gson is reused by getGson and getErrorMessage; createGson gives a separate one.
     */
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    public static com.google.gson.Gson getGson() {
        return GSON;
    }

    /** Bytes as a short text, e.g. 1536 gives "1.50KB". */
    public static String formatSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 while a larger unit remains, and TB is the cap: 2^50 bytes gives
        // "1024.00TB".
        while (bytes >= 1024 && i < units.length - 1) {
            bytes /= 1024;
            i++;
        }
        // Whole bytes print with no decimals, so 1023 gives "1023B"; larger units keep two
        // decimals. The device locale is used, so the decimal separator may be a comma.
        return String.format(java.util.Locale.getDefault(), i == 0 ? "%.0f%s" : "%.2f%s", bytes, units[i]);
    }

    /** formatSize split into number and unit, e.g. 1536 gives {"1.50", "KB"}. */
    public static String[] formatSizeParts(double bytes) {
        String text = formatSize(bytes);
        // Walks back from the last character over letters to find where the unit starts. For
        // "1.50KB" the index stops at 4, giving "1.50" and "KB"; for "5B" it gives "5" and "B".
        int unit = text.length() - 1;
        while (unit > 0 && Character.isLetter(text.charAt(unit - 1))) unit--;
        return new String[]{text.substring(0, unit), text.substring(unit)};
    }

    /** Seconds as {hours, minutes, seconds}, e.g. 3725 gives {1, 2, 5}. */
    public static int[] splitDuration(long seconds) {
        // Hours are not capped at 24: 90000 gives {25, 0, 0}.
        return new int[]{(int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60)};
    }

    /** A new Gson, for a caller that keeps its own. */
    public static com.google.gson.Gson createGson() {
        return new com.google.gson.Gson();
    }

    /** Counts a user action under its event id in the analytics (Umeng). */
    public static void logEvent(String eventId) {
        // Counting is skipped when the application instance is not yet set.
        if (com.cyrilin.core.CoreApplication.getInstance() != null)
            com.umeng.analytics.MobclickAgent.onEvent(com.cyrilin.core.CoreApplication.getInstance(), eventId);
    }

    /** Seconds as hours, minutes and seconds, e.g. 3725 gives "1小时2分5秒". */
    public static String formatTime(android.content.Context context, long seconds) {
        StringBuilder sb = new StringBuilder();
        // Hours and minutes appear only once they are reached, so 59 gives "59秒" and 3600 gives
        // "1小时0分0秒". The context argument is not used.
        if (seconds >= 3600) sb.append(seconds / 3600).append("小时");
        if (seconds >= 60) sb.append(seconds % 3600 / 60).append("分");
        return sb.append(seconds % 60).append("秒").toString();
    }

    /** Copies a file, making the target's folder; false when it fails. */
    public static boolean copyFile(String from, String to) {
        java.io.File target = new java.io.File(to);
        java.io.File dir = target.getParentFile();
        // The result of mkdirs is ignored. A folder that could not be made shows up as an
        // IOException when the output stream opens, and false is returned.
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (java.io.InputStream in = new java.io.FileInputStream(from);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The list is cleared first, so the caller may reuse it. Operations 1 and 2 take the raw
     * contact id from operation 0 by back-reference, so the order must stay. A failed batch is
     * only printed, and the caller cannot tell it failed.
     */
    public static void addContact(String name, String phone, android.content.ContentResolver resolver, java.util.ArrayList<android.content.ContentProviderOperation> operations) {
        operations.clear();
        // Operation 0 creates the raw contact with a null account name and type.
        operations.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI)
                .withValue(android.provider.ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(android.provider.ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .build());
        operations.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(android.provider.ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(android.provider.ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        // The number is stored as a phone row of the same raw contact, the one referenced by index
        // 0.
        operations.add(android.content.ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(android.provider.ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(android.provider.ContactsContract.CommonDataKinds.Phone.TYPE, android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                .build());
        try {
            // applyBatch runs the three inserts in order, and back-reference 0 resolves to the id
            // that the first insert returns.
            resolver.applyBatch(android.provider.ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Another name of addContact (LogActivity's contact recovery). */
    public static void insertContact(String name, String phone, android.content.ContentResolver resolver, java.util.ArrayList<android.content.ContentProviderOperation> operations) {
        addContact(name, phone, resolver, operations);
    }

    // Mine, sign-in and pay.
    /** Another name of logEvent. */
    public static void trackEvent(String eventId) {
        logEvent(eventId);
    }

    public static void logPaySuccess() {
        logEvent("pay_success");
    }

    /** Lets a worker thread show toasts and make handlers: gives it a looper once. */
    public static void init() {
        // Looper.prepare throws when the thread already has a looper, hence the check.
        if (android.os.Looper.myLooper() == null) android.os.Looper.prepare();
    }

    /** The download-address QR code (utils/ShareDataBitmap's); createQrCode is another name of it. */
    public static android.graphics.Bitmap createQrBitmap(String content) {
        return com.telnelix.phonebak.utils.ShareDataBitmap.createQRCode(content);
    }

    public static android.graphics.Bitmap createQrCode(String content) {
        return createQrBitmap(content);
    }

    /** Signs the user out: the user, its token and head image are forgotten. */
    public static void clearUserInfo() {
        AppState.setUser(null);
        // These are the two keys that getErrorMessage writes; apply saves them asynchronously.
        com.cyrilin.core.CoreApplication.getPreferences().edit().remove("UserToken").remove("HeadImgUrl").apply();
    }

    /**
     * Applies a sign-in answer (the user's data): on success stores the user and its token and gives
     * null, else the message to show.
     */
    public static String getErrorMessage(ApiResponse response) {
        // Any non-zero code is a failure whose message is returned as it is, and nothing is
        // stored.
        if (response.getCode() != 0) return response.getMessage();
        // The data text is itself JSON for a UserData.
        com.telnelix.phonebak.data.UserData user = GSON.fromJson(response.getData(), com.telnelix.phonebak.data.UserData.class);
        AppState.setUser(user);
        android.content.SharedPreferences.Editor editor = com.cyrilin.core.CoreApplication.getPreferences().edit().putString("UserToken", user.getToken());
        // An empty head url keeps any stored one instead of erasing it.
        if (!android.text.TextUtils.isEmpty(user.getHeadUrl())) editor.putString("HeadImgUrl", user.getHeadUrl());
        editor.apply();
        return null;
    }

    /**
     * Applies a user-info answer: on success stores the user and gives null; a refused token
     * (code 3000) signs the user out and gives the message to show. No answer from the backend
     * (code -1) throws, so the caller offers a retry.
     */
    public static String getUserMessage(ApiResponse response) {
        // The order matters. A negative code (ApiClient's connection or HTTP failure) throws
        // first, and 3000 signs the user out. Every other code goes to getErrorMessage, so code 5,
        // for example, returns its message and leaves the current user in place.
        if (response.getCode() < 0) throw new IllegalStateException(response.getMessage());
        if (response.getCode() == 3000) {
            clearUserInfo();
            return response.getMessage();
        }
        return getErrorMessage(response);
    }
}
