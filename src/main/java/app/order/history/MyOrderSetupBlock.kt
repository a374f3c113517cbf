/*
 * Sets up the order-history screen. It launches tab and flow collectors as children of the calling
 * scope. It reads the navigation instruction from the fragment arguments to choose the
 * delivery-filter mode and the starting tab, and it does this in the calling coroutine before the
 * later collectors are launched. Last, it starts a resumed-only block on the view lifecycle.
 */
package app.order.history

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.MyOrderSetupBlock(fragment: MyOrderFragment) {
    val tabLayout = fragment.binding.tab

    launch {
        MyOrderTabFlowCollector(fragment, tabLayout).run()
    }

    // This is null when the fragment has no arguments. A missing key gives 0, which falls to both
    // else branches.
    val navInstruction = fragment.arguments?.getInt("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction")

    // Only a driver who arrives by an instruction other than 7 or 5 gets the filter off and all
    // selections cleared. A null driver takes the else path.
    if (navInstruction !in listOf(7, 5) && CurrentDriver.getDriver()?.isDriver == true) {
        fragment.viewModel.run {
            isDeliveryFilterEnabled.set(false)
            setAllSelected(false)
            onTabSelected(0)
            viewModelScope.launch {
                EmitFalseLambda(this@run)()
            }
        }
    } else {
        fragment.viewModel.run {
            isDeliveryFilterEnabled.set(true)
            onTabSelected(0)
            viewModelScope.launch {
                EmitTrueCoroutine(this@run)()
            }
        }
    }

    // Instructions 2, 7 and 8 open tab 2. Any other value, including null, keeps tab 0.
    when (navInstruction) {
        2, 7, 8 -> {
            tabLayout.getTabAt(2)?.select()
            fragment.viewModel.onTabSelected(2)
        }
        5 -> {
            tabLayout.getTabAt(0)?.select()
            fragment.viewModel.onTabSelected(0)
        }
        else -> {
            tabLayout.getTabAt(0)?.select()
            fragment.viewModel.onTabSelected(0)
        }
    }

    launch {
        NotificationRefreshCollector(fragment, tabLayout)
    }

    launch {
        MyOrderThirdFlowCollector(fragment).run()
    }

    launch {
        MyOrderFourthFlowCollector(fragment).run()
    }

    // This uses the view lifecycle's scope, so it stops when the view is destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        ResumedLifecycleBlock(fragment)
    }
}
