/*
 * Holds one backend answer. Gson fills it by the capitalised JSON names, and ApiClient builds one
 * directly for failures with code -1.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One answer of the backend: a code (0 is success), the data text and a message. */
public class ApiResponse {
    @Expose
    @SerializedName("Code")
    private int code;
    /**
     * With no no-argument constructor, Gson creates the object without running these initializers,
     * so a missing field reads null; ApiClient replaces such nulls with empty text.
     */
    @Expose
    @SerializedName("Data")
    private String data = "";
    @Expose
    @SerializedName("Message")
    private String message = "";

    public ApiResponse(int code, String data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
