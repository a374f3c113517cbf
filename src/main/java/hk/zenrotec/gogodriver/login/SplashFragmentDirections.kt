package hk.zenrotec.gogodriver.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hk.zenrotec.gogodriver.R

/** The navigation actions that leave the splash screen, in the shape Safe Args generates. */
class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
    }
}
