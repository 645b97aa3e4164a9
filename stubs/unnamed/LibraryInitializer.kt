// Stand-in for the base library's LibraryInitializer (not served): keeps the application and reads the app version.
package unnamed

import android.app.Application
import com.jallenia.base.manager.AppInfo

object LibraryInitializer {
    lateinit var app: Application
        private set

    fun init(application: Application) {
        app = application
        AppInfo.version = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    }
}
