/*
 * A member product that adds an Extras map, read from JSON under that name, and a selection flag
 * that lives only in memory for MemberAdapter.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telnelix.phonebak.data.Member;

import java.util.HashMap;
import java.util.Map;

/**
 * A membership product of the version info's "MemberList" (data/Member is its older form, read by
 * the older Mine page); "Default" in Extras marks the preselected one.
 */
public class MemberProduct extends Member {
    @Expose
    @SerializedName("Extras")
    private Map<String, String> extras = new HashMap<>();
    /**
     * Being transient, the flag is skipped by Gson and lives only as long as the object.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
