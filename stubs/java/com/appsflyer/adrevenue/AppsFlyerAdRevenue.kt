// Stand-in for the AppsFlyer ad revenue SDK, which no registry serves here: it accepts the calls and sends nothing.
package com.appsflyer.adrevenue

import android.app.Application
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import java.util.Currency

class AppsFlyerAdRevenue {
    class Builder(application: Application) {
        fun build() = AppsFlyerAdRevenue()
    }

    companion object {
        fun initialize(adRevenue: AppsFlyerAdRevenue) {}

        fun logAdRevenue(
            monetizationNetwork: String,
            mediationNetwork: MediationNetwork,
            currency: Currency,
            revenue: Double,
            additionalParameters: Map<String, String>?
        ) {}
    }
}
