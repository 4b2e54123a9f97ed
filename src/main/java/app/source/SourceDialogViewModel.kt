/*
 * Holds the tool that the source dialog was opened for. SourceDialogBindingImpl observes getMenu
 * and writes the tool's dialog_desc into the title.
 */
package app.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galberio.model.ToolMenu

/** The source dialog's state: the tool the picked picture is for. */
class SourceDialogViewModel : ViewModel() {
    private val menu = MutableLiveData<ToolMenu>()

    fun getMenu(): LiveData<ToolMenu> = menu

    fun setToolMenu(toolMenu: ToolMenu?) {
        // Setting null clears the menu. The binding then sees a null value and clears the title
        // text.
        menu.value = toolMenu
    }
}
