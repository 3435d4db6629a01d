/*
 * Carries a path, a list of names and a count between Android components as a Parcelable.
 * writeToParcel writes path, then names, then count, and the private parcel constructor reads them
 * back in exactly that order. The two must be changed together, or fields will be read from the
 * wrong positions. CREATOR is the hook Android uses to rebuild instances from a Parcel.
 */
package org.branelio.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilePickerParcelObject implements Parcelable {

    public String path = "";
    public ArrayList<String> names = new ArrayList<>();
    public int count = 0;

    private FilePickerParcelObject(Parcel parcel) {
        path = parcel.readString();
        // readStringList fills an existing list, which is why names must already be initialized by
        // its field declaration.
        parcel.readStringList(names);
        count = parcel.readInt();
    }

    public FilePickerParcelObject(String path, ArrayList<String> names, int count) {
        this.path = path;
        this.names = names;
        this.count = count;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeStringList(names);
        parcel.writeInt(count);
    }

    public static final Parcelable.Creator<FilePickerParcelObject> CREATOR
            = new Parcelable.Creator<FilePickerParcelObject>() {
        @Override
        public FilePickerParcelObject createFromParcel(Parcel parcel) {
            return new FilePickerParcelObject(parcel);
        }

        @Override
        public FilePickerParcelObject[] newArray(int size) {
            return new FilePickerParcelObject[size];
        }
    };
}
