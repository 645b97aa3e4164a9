package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object PermissionHelper {
    private var requestCount = 0

    /**
     * 申请权限，回调 (全部允许, 已允许, 被拒绝)
     */
    fun request(
        activity: ComponentActivity,
        permissions: List<String>,
        callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit
    ) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_${requestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = result.filterValues { it }.keys.toList()
            val denied = result.filterValues { !it }.keys.toList()
            callback(result.isNotEmpty() && denied.isEmpty(), granted, denied)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
