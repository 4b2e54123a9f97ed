/*
 * With Gson, an enum is written as its quoted name: LIP_SYNC is stored as "LIP_SYNC" with the
 * quotes included.
 */
package app.database.editable

import androidx.room.TypeConverter
import com.galberio.model.ToolMenu
import com.google.gson.Gson

/** Stores a ToolMenu column as JSON (the enum constant's name as a JSON string). */
class ToolMenuConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(toolMenu: ToolMenu): String = gson.toJson(toolMenu)

    @TypeConverter
    fun fromJson(json: String): ToolMenu? = gson.fromJson(json, ToolMenu::class.java)
}
