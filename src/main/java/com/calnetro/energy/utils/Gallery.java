/*
 * Holds one photo or video entry (type, display path, optional full-quality path, content Uri,
 * file and directory names, selection flag, row id and modification time) and lets it be passed
 * between Android components as a Parcelable. Callers build it with whichever constructor fits the
 * data they have, then adjust fields through setters. writeToParcel, readFromParcel and the Parcel
 * constructor must all handle the nine fields in the same order. CREATOR is how the platform
 * rebuilds an instance from that stream.
 */
package com.calnetro.energy.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Gallery implements Parcelable {
    public enum FileType {
        photo,
        video
    }

    /**
     * May be null; it is serialized as the enum ordinal, with -1 standing for null.
     */
    private FileType type;
    private String path;
    private String fullQualityPath;
    private Uri uri;
    private String fileName;
    private String dirName;
    /**
     * Constructors that take no selection argument leave this false.
     */
    private boolean isSelected = false;
    private long id;
    private long lastModifyTime;

    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName, boolean isSelected, long id, long lastModifyTime) {
        this.type = type;
        this.path = path;
        this.fullQualityPath = fullQualityPath;
        this.uri = uri;
        this.fileName = fileName;
        this.dirName = dirName;
        this.isSelected = isSelected;
        this.id = id;
        this.lastModifyTime = lastModifyTime;
    }
    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Leaves lastModifyTime at 0; call setLastModifyTime afterwards when the time is known.
     */
    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName, boolean isSelected, long id) {
        this.type = type;
        this.path = path;
        this.fullQualityPath = fullQualityPath;
        this.uri = uri;
        this.fileName = fileName;
        this.dirName = dirName;
        this.isSelected = isSelected;
        this.id = id;
    }

    /**
     * Leaves isSelected false and both id and lastModifyTime at 0.
     */
    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
        this.fullQualityPath = fullQualityPath;
        this.dirName = dirName;
    }

    /**
     * Leaves fullQualityPath and dirName null, isSelected false, and id and lastModifyTime at 0.
     */
    public Gallery(FileType type, String path, Uri uri, String fileName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
    }

    /**
     * Leaves dirName null; selection, id and time keep their defaults.
     */
    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
        this.fullQualityPath = fullQualityPath;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getFullQualityPath() {
        return fullQualityPath;
    }

    public void setFullQualityPath(String fullQualityPath) {
        this.fullQualityPath = fullQualityPath;
    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum by position, so reordering the FileType constants would make a
        // previously written parcel decode to the other type.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.path);
        dest.writeString(this.fullQualityPath);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.fileName);
        dest.writeString(this.dirName);
        // The flag goes out as a byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.lastModifyTime);
    }

    /**
     * Refills an existing instance using the exact field order of writeToParcel. It duplicates the
     * Parcel constructor, so a field added in one place must be added in all three.
     */
    public void readFromParcel(Parcel source) {
        int tmpType = source.readInt();
        // Any stored value other than -1 must be a valid ordinal; otherwise indexing values()
        // throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : FileType.values()[tmpType];
        this.path = source.readString();
        this.fullQualityPath = source.readString();
        this.uri = source.readParcelable(Uri.class.getClassLoader());
        this.fileName = source.readString();
        this.dirName = source.readString();
        this.isSelected = source.readByte() != 0;
        this.id = source.readLong();
        this.lastModifyTime = source.readLong();
    }

    protected Gallery(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : FileType.values()[tmpType];
        this.path = in.readString();
        this.fullQualityPath = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.fileName = in.readString();
        this.dirName = in.readString();
        this.isSelected = in.readByte() != 0;
        this.id = in.readLong();
        this.lastModifyTime = in.readLong();
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };
}
