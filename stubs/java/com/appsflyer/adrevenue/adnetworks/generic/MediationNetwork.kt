// Stand-in for the AppsFlyer ad revenue SDK, which no registry serves here: its mediation network names.
package com.appsflyer.adrevenue.adnetworks.generic

enum class MediationNetwork { directMonetizationNetwork }
