/*
 * Builds one contact from several phone rows: the first row creates the entry, and later rows add
 * numbers. Gson serializes the three @Expose fields.
 */
package app.resources;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A contact: its name and its numbers (numberMap, keyed by the number's row id). getNumber is the
 * first number. Two entries are equal when name and number match.
 */
public class ContactEntry
{
    @Expose
    private String name = "";

    @Expose
    private String number = "";

    @Expose
    private Map<String, String> numberMap = new LinkedHashMap<>();

    public ContactEntry(String name, String number)
    {
        this.name = name == null ? "" : name;
        this.number = number == null ? "" : number;
        // The first number always sits under key "0", so numberMap is never empty and insertion
        // order puts it first.
        this.numberMap.put("0", this.number);
    }

    /**
     * Adds a further number of the same contact.
     */
    public void addNumber(String key, String number)
    {
        // A key that already exists has its number overwritten.
        numberMap.put(key, number);
    }

    public String getName()
    {
        return name;
    }

    public String getNumber()
    {
        return number;
    }

    public Map<String, String> getNumberMap()
    {
        return numberMap;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ContactEntry))
            return false;
        ContactEntry other = (ContactEntry) obj;
        // numberMap is ignored, so two entries with the same name and first number are equal even
        // if their other numbers differ.
        return other.name.equals(this.name) && other.number.equals(this.number);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields as equals, so equal entries hash alike.
        return name.hashCode() * 31 + number.hashCode();
    }
}
