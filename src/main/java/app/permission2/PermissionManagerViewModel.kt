/*
 * Builds the list of permission entries to show and publishes it through the permissions LiveData.
 * loadPermissions runs on viewModelScope and adds a base entry unconditionally. It then adds one
 * entry for a single permission check and at most one entry for a pair of alternative permissions.
 * Each call replaces the whole list.
 */
package app.permission2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.weather.util.PermissionUtil as PermissionUtils
import app.viewmodel.BaseViewModel
import app.promotion.dialog.DialogResourceIds
import app.startup3.StringDecoder
import kotlinx.coroutines.launch
import app.core.env.AppContext

class PermissionManagerViewModel : BaseViewModel() {

    /**
     * Stays null until the first loadPermissions completes; each load then sets a new list.
     */
    val permissions = MutableLiveData<List<PresetItem>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val list = mutableListOf<PresetItem>()

            // Always listed
            list.add(PresetItem(DialogResourceIds.permissionGroupBase, DialogResourceIds.permissionGroupBaseHint))

            // The second entry is added only when this one permission is held.
            if (PermissionUtils.hasPermission(
                    AppContext.getContext(),
                    StringDecoder.decode("AlggGgxfIEYTUzYFCkU3AQxYajomdwA3M34LJiZpFzwiYgE=")
                )
            ) {
                list.add(PresetItem(DialogResourceIds.permissionGroupSingle, DialogResourceIds.permissionGroupSingleHint))
            }

            // Either of these two permissions adds the same entry
            if (PermissionUtils.hasPermission(
                    AppContext.getContext(),
                    StringDecoder.decode("AlggGgxfIEYTUzYFCkU3AQxYaikgdQE7MGkHJyJkFy08egsrImINJy0=")
                )
            ) {
                list.add(PresetItem(DialogResourceIds.permissionGroupEither, DialogResourceIds.permissionGroupEitherHint))
            } else if (PermissionUtils.hasPermission(
                    AppContext.getContext(),
                    StringDecoder.decode("AlggGgxfIEYTUzYFCkU3AQxYaikgdQE7MGkCIS1zGyQsdQU8KnkK")
                )
            ) {
                list.add(PresetItem(DialogResourceIds.permissionGroupEither, DialogResourceIds.permissionGroupEitherHint))
            }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            permissions.value = list
        }
    }
}
