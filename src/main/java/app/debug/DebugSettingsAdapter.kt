/*
 * Shows each entry of a caller-owned map as an editable row and writes edits straight back into
 * that same map. Key order is fixed at construction, and each row shows a switch, number field or
 * text field according to the runtime type of its value. Listeners write only when the user causes
 * the change, so the adapter's own filling of widgets leaves the map untouched.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import resources.ResIds
import resources.ResLayouts

class DebugSettingsAdapter(
    val values: HashMap<String, Any>,
) : RecyclerView.Adapter<DebugSettingsAdapter.ItemViewHolder>() {

    /**
     * Computed once, so keys added to values later get no row.
     */
    private val sortedKeys: List<String>

    init {
        // Keys whose string value contains 3 or 4 dashes are sorted after the rest.
        sortedKeys = values.keys.toList().sortedWith { d1, d2 ->

            val firstString1 = if (values[d1] is String) {
                // Example: key "alpha" holding "a-b-c-d" is compared as "zzz alpha", so it follows
                // key "beta" holding true. A value with 2 or 5 dashes keeps its plain key.
                if ((values[d1] as String).count { it == '-' } == 3 || (values[d1] as String).count { it == '-' } == 4) {
                    "zzz $d1"
                } else {
                    d1
                }
            } else {
                d1
            }

            val firstString2 = if (values[d2] is String) {
                if ((values[d2] as String).count { it == '-' } == 3 || (values[d2] as String).count { it == '-' } == 4) {
                    "zzz $d2"
                } else {
                    d2
                }
            } else {
                d2
            }

            compareValues(firstString1, firstString2)
        }
    }

    override fun getItemCount(): Int = sortedKeys.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(ResLayouts.debug_rc_item, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, i: Int) {
        // Bind adds watchers without removing earlier ones, so keeping holders out of the recycle
        // pool stops one holder from writing to several keys.
        viewHolder.setIsRecyclable(false)
        viewHolder.bind(sortedKeys[i], values)
    }

    class ItemViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById<TextView>(ResIds.name)
        private val booleanSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(ResIds.typeBoolean)
        val numericInput: EditText = itemView.findViewById<EditText>(ResIds.typeNumeric)
        val stringInput: EditText = itemView.findViewById<EditText>(ResIds.typeString)

        fun bind(keyName: String, values: HashMap<String, Any>) {
            val value = values[keyName]

            nameView.text = keyName

            // A value of any other type, or a missing key, leaves the row showing only its name.
            booleanSwitch.visibility = if (value is Boolean) View.VISIBLE else View.GONE
            numericInput.visibility = if (value is Number) View.VISIBLE else View.GONE
            stringInput.visibility = if (value is String) View.VISIBLE else View.GONE

            booleanSwitch.isChecked = false
            numericInput.setText("0")
            stringInput.setText("")

            booleanSwitch.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    values[keyName] = isChecked
                }
            }

            numericInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (numericInput.hasFocus()) {
                        // Empty text counts as "0", so clearing the field stores zero. Text that
                        // fails to parse, such as "1.5" for an Int, leaves the map unchanged.
                        val output = s?.toString().takeIf { !it.isNullOrEmpty() } ?: "0"
                        // The stored number keeps the original type, except that Short and Byte
                        // values are parsed and stored as Int.
                        val parsed: Number? = when (value) {
                            is Float -> output.toFloatOrNull()
                            is Double -> output.toDoubleOrNull()
                            is Long -> output.toLongOrNull()
                            else -> output.toIntOrNull()
                        }
                        if (parsed != null) {
                            values[keyName] = parsed
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            stringInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (stringInput.hasFocus()) {
                        values[keyName] = s?.toString() ?: ""
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Runs after the listeners exist, and the focus and pressed checks keep this value
            // from being written back.
            when (value) {
                is Boolean -> booleanSwitch.isChecked = value
                is Number -> numericInput.setText(value.toString())
                is String -> stringInput.setText(value)
            }
        }
    }
}
