/*
 * Gson model for one find-the-difference entry. It is read from the JSON keys b1, b2, id, small
 * and type, and plain getters and setters expose the values.
 */
package fennelor.kidspaint.foundation.networkdata.model;

import com.google.gson.annotations.SerializedName;

public class ZjFindDiffItem
{
    @SerializedName("b1")
    private String b1;
    @SerializedName("b2")
    private String b2;
    @SerializedName("id")
    private int id;
    @SerializedName("small")
    private String small;
    /**
     * id and type are primitives, so an absent key reads as 0 rather than null, and callers cannot
     * tell a missing value from a real 0.
     */
    @SerializedName("type")
    private int type;

    public String getB1() {
        return this.b1;
    }

    public String getB2() {
        return this.b2;
    }

    public int getId() {
        return this.id;
    }

    public String getSmall() {
        return this.small;
    }

    public int getType() {
        return this.type;
    }

    public void setB1(String b1) {
        this.b1 = b1;
    }

    public void setB2(String b2) {
        this.b2 = b2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setType(int type) {
        this.type = type;
    }
}
