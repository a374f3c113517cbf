package hk.zenrotec.gogodriver.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hk.zenrotec.gogodriver.R

/** The navigation actions that leave the sign-in screen, in the shape Safe Args generates. */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)
    }
}
