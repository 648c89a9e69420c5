package fennelor.kidspaint.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both Parcelable and Serializable. The parcel holds seven fields in a fixed order, but pkgName is
 * not among them.
 */
public class NetModel implements Parcelable, Serializable {
    private String appName;
    private String versionName;
    private String downloadUrl;
    private String description;
    private String iconUrl;
    private int versionCode;
    private String pkgName;
    private int fileSize;

    /**
     * Strings start as null and ints as 0 until the setters run.
     */
    public NetModel() {

    }
    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    // pkgName is not part of the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeInt(versionCode);
        dest.writeInt(fileSize);
    }
    /**
     * Android looks up a static field with exactly the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<NetModel> CREATOR = new NetModelCreator();

    /**
     * Reads the fields in the same order that writeToParcel writes them. Reordering only one side
     * shifts every later field. pkgName stays null after unparceling.
     */
    public NetModel(Parcel in) {
        this.appName = in.readString();
        this.versionName = in.readString();
        this.downloadUrl = in.readString();
        this.description = in.readString();
        this.iconUrl = in.readString();
        // versionCode comes before fileSize here, matching the two writeInt calls. Swapping them
        // would silently exchange the two values.
        this.versionCode = in.readInt();
        this.fileSize = in.readInt();
    }

    public final void setFileSize(int fileSize){
        this.fileSize = fileSize;
    }
    /**
     * @return the appName
     */
    public final String getAppName() {
        return appName;
    }

    /**
     * @param appName
     *            the appName to set
     */
    public final void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * @return the versionName
     */
    public final String getVersionName() {
        return versionName;
    }

    /**
     * @param versionName
     *            the versionName to set
     */
    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * @return the downloadUrl
     */
    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * @param downloadUrl
     *            the downloadUrl to set
     */
    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the iconUrl
     */
    public final String getIconUrl() {
        return iconUrl;
    }

    /**
     * @param iconUrl
     *            the iconUrl to set
     */
    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * @return the versionCode
     */
    public final int getVersionCode() {
        return versionCode;
    }

    /**
     * @param versionCode
     *            the versionCode to set
     */
    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * @return the pkgName
     */
    public final String getPkgName() {
        return pkgName;
    }

    /**
     * @param pkgName
     *            the pkgName to set
     */
    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    static class NetModelCreator implements Parcelable.Creator<NetModel> {
        @Override
        public NetModel createFromParcel(Parcel in) {
            return new NetModel(in);
        }

        @Override
        public NetModel[] newArray(int size) {
            return new NetModel[size];
        }
    }
}
