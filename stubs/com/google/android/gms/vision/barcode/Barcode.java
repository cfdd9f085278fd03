// A small stand-in for Google Mobile Vision (com.google.android.gms.vision), written from this
// app's callers; its barcode detector decodes with ZXing.
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code; Parcelable because the scanner returns it as an Intent extra. */
public class Barcode implements Parcelable {
    public String rawValue;
    private final Rect boundingBox;

    /** An empty barcode, its fields to be filled in (as tests of the scanner's callers do). */
    public Barcode() {
        boundingBox = new Rect();
    }

    Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    /** Where the code lies in the upright frame. */
    public Rect getBoundingBox() {
        return new Rect(boundingBox);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
        boundingBox.writeToParcel(dest, flags);
    }

    private Barcode(Parcel in) {
        rawValue = in.readString();
        boundingBox = new Rect();
        boundingBox.readFromParcel(in);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            return new Barcode(in);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
