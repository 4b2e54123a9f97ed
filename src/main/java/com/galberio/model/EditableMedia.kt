/*
 * Room row for editable_media that is also Java-serializable. A db_id of 0 lets Room generate the
 * key, so the string id is not the primary key.
 */
package com.galberio.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.concurrent.TimeUnit

@Keep
@Entity(tableName = "editable_media")
data class EditableMedia(
    val id: String,
    val url: String? = null,
    val video_duration: Double = TimeUnit.SECONDS.toMillis(7).toDouble(),
    var thumbnail_video: String? = null,
    var thumbnail: String?,
    var isSelected: Boolean = false,
    var isFav: Boolean = false,
    var toolMenu: ToolMenu?,

    @PrimaryKey(autoGenerate = true)
    val db_id: Int = 0
) : Serializable
