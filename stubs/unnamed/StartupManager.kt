// Stand-in for the base library's StartupManager (not served): after the agreement it tells the app the privacy
// terms were accepted.
package unnamed

class StartupManager private constructor() {

    fun start() {
        (LibraryInitializer.app as AppConfigProvider).acceptPrivacy()
    }

    companion object {
        private val instance = StartupManager()
        fun getInstance(): StartupManager = instance
    }
}
