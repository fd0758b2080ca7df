package l1

/** Navigation classes under the names w0.FactoryProvider uses. */
typealias NavigationController = androidx.navigation.NavController
typealias HostNavigationController = androidx.navigation.NavHostController
typealias GraphInflater = androidx.navigation.NavInflater
