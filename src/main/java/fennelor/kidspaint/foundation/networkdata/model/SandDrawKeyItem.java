/*
 * Gson model for one sand-drawing key entry. Each field is filled from the JSON key named in its
 * SerializedName annotation, and plain getters and setters expose the fields.
 */
package fennelor.kidspaint.foundation.networkdata.model;

import com.google.gson.annotations.SerializedName;

public class SandDrawKeyItem
{
    @SerializedName("aux")
    private String aux;
    @SerializedName("bk")
    private String bk;
    /**
     * If the id key is missing, Gson leaves id at its default of 0; missing string keys stay null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("pc")
    private String pc;
    @SerializedName("pk")
    private String pk;

    public String getAux() {
        return this.aux;
    }

    public String getBk() {
        return this.bk;
    }

    public int getId() {
        return this.id;
    }

    public String getPc() {
        return this.pc;
    }

    public String getPk() {
        return this.pk;
    }

    public void setAux(String aux) {
        this.aux = aux;
    }

    public void setBk(String bk) {
        this.bk = bk;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
