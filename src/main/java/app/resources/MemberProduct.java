package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** A membership product of the version info's "MemberList"; "Default" in Extras marks the preselected one. */
public class MemberProduct {
    @Expose
    @SerializedName("ID")
    private int id;
    @Expose
    @SerializedName("Name")
    private String name = "";
    @Expose
    @SerializedName("Money")
    private double money;
    @Expose
    @SerializedName("Extras")
    private Map<String, String> extras = new HashMap<>();
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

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
