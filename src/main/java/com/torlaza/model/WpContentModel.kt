/*
 * Holds one content item that Gson fills from the JSON fields id, tags, webformatURL and
 * largeImageURL, with type matched by its own name, and lets it pass between Android components as
 * a Parcelable. writeToParcel and createFromParcel must use the same field order: an id presence
 * flag, the id only when present, then four strings.
 */
package com.torlaza.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WpContentModel (
    @SerializedName("id") val itemId: Int?,
    @SerializedName("tags") val name: String,
    val type: String,
    @SerializedName("webformatURL") val thumbURL: String,
    @SerializedName("largeImageURL") val largeURL: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable id is written as a presence flag followed by the value
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId)
        }
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(thumbURL)
        dest.writeString(largeURL)
    }

    companion object CREATOR : Parcelable.Creator<WpContentModel> {

        /**
         * Reads in the exact write order, and reads the id only after a non-zero flag. For
         * example, flag 1 then 42 gives itemId 42, while flag 0 gives null and the next read is
         * already name.
         */
        override fun createFromParcel(parcelIn: Parcel): WpContentModel
         = WpContentModel(
            itemId = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
            name = parcelIn.readString()!!,
            type = parcelIn.readString()!!,
            thumbURL = parcelIn.readString()!!,
            largeURL = parcelIn.readString()!!
        )

        override fun newArray(size: Int): Array<WpContentModel?> = arrayOfNulls(size)
    }
}
